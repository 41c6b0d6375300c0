/*
 * Binds GaokaoFragment's thirteen view fields to views found by id, and clears them again. bind
 * fills each field from the source view tree, and unbind sets every one of them back to null, so
 * the two are used as a pair. Field names and ids match the @Bind annotations on GaokaoFragment
 * one for one.
 */
package com.qualatro.moequest.module.plan;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.gaokaotime.R;

public class GaokaoFragment$$ViewBinder<T extends GaokaoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id throws instead of leaving a field null.
   * castView then converts the found View to the field's declared type, such as LinearLayout for
   * pictorial_bg_0 or TextView for the time labels. The quoted description only feeds the error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup; only the field assignment keeps each
    // result.
    view = finder.findRequiredView(source, R.id.pictorial_bg_0, "field 'pictorial_bg_0'");
    target.pictorial_bg_0 = finder.castView(view, R.id.pictorial_bg_0, "field 'pictorial_bg_0'");
    view = finder.findRequiredView(source, R.id.pictorial_content_tv, "field 'pictorial_content_tv'");
    target.pictorial_content_tv = finder.castView(view, R.id.pictorial_content_tv, "field 'pictorial_content_tv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = finder.castView(view, R.id.time_tv, "field 'time_tv'");
    view = finder.findRequiredView(source, R.id.home_iv, "field 'home_iv'");
    target.home_iv = finder.castView(view, R.id.home_iv, "field 'home_iv'");
    view = finder.findRequiredView(source, R.id.make_iv, "field 'make_iv'");
    target.make_iv = finder.castView(view, R.id.make_iv, "field 'make_iv'");
    view = finder.findRequiredView(source, R.id.load_iv, "field 'load_iv'");
    target.load_iv = finder.castView(view, R.id.load_iv, "field 'load_iv'");
    view = finder.findRequiredView(source, R.id.share_iv, "field 'share_iv'");
    target.share_iv = finder.castView(view, R.id.share_iv, "field 'share_iv'");
    view = finder.findRequiredView(source, R.id.time_limit_tv0, "field 'time_limit_tv0'");
    target.time_limit_tv0 = finder.castView(view, R.id.time_limit_tv0, "field 'time_limit_tv0'");
    view = finder.findRequiredView(source, R.id.time_limit_tv1, "field 'time_limit_tv1'");
    target.time_limit_tv1 = finder.castView(view, R.id.time_limit_tv1, "field 'time_limit_tv1'");
    view = finder.findRequiredView(source, R.id.time_limit_tv2, "field 'time_limit_tv2'");
    target.time_limit_tv2 = finder.castView(view, R.id.time_limit_tv2, "field 'time_limit_tv2'");
    view = finder.findRequiredView(source, R.id.time_limit_tv3, "field 'time_limit_tv3'");
    target.time_limit_tv3 = finder.castView(view, R.id.time_limit_tv3, "field 'time_limit_tv3'");
    view = finder.findRequiredView(source, R.id.time_limit_tv4, "field 'time_limit_tv4'");
    target.time_limit_tv4 = finder.castView(view, R.id.time_limit_tv4, "field 'time_limit_tv4'");
    view = finder.findRequiredView(source, R.id.time_limit_tv5, "field 'time_limit_tv5'");
    target.time_limit_tv5 = finder.castView(view, R.id.time_limit_tv5, "field 'time_limit_tv5'");
  }

  /**
   * Drops every reference set by bind so the fragment no longer holds views from a destroyed
   * layout; any of these fields read afterwards is null.
   */
  @Override public void unbind(T target) {
    target.pictorial_bg_0 = null;
    target.pictorial_content_tv = null;
    target.time_tv = null;
    target.home_iv = null;
    target.make_iv = null;
    target.load_iv = null;
    target.share_iv = null;
    target.time_limit_tv0 = null;
    target.time_limit_tv1 = null;
    target.time_limit_tv2 = null;
    target.time_limit_tv3 = null;
    target.time_limit_tv4 = null;
    target.time_limit_tv5 = null;
  }
}
