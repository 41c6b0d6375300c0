/*
 * Connects DaojishiDetailActivity's view fields to its layout. bind looks up each view by resource
 * id in source through the Finder and casts it into the matching field of target, and unbind sets
 * those same eleven fields back to null. findRequiredView fails when an id is missing and uses the
 * quoted field name in that failure message, so bind must run before the activity touches these
 * fields.
 */
package com.qualatro.moequest.module.plan;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.gaokaotime.R;

public class DaojishiDetailActivity$$ViewBinder<T extends DaojishiDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is reused for every lookup, and castView converts it to the type of the field it is
    // assigned to.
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
    view = finder.findRequiredView(source, R.id.djs_bg_iv, "field 'djs_bg_iv'");
    target.djs_bg_iv = finder.castView(view, R.id.djs_bg_iv, "field 'djs_bg_iv'");
    // From here the field names differ from the ids (back_iv becomes backIv); the quoted string
    // only names the field in failure messages.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view = finder.findRequiredView(source, R.id.edit_iv, "field 'editIv'");
    target.editIv = finder.castView(view, R.id.edit_iv, "field 'editIv'");
    view = finder.findRequiredView(source, R.id.bg_iv, "field 'bgIv'");
    target.bgIv = finder.castView(view, R.id.bg_iv, "field 'bgIv'");
    view = finder.findRequiredView(source, R.id.top_ll, "field 'topLl'");
    target.topLl = finder.castView(view, R.id.top_ll, "field 'topLl'");
  }

  @Override public void unbind(T target) {
    // Clears each reference so the target no longer holds the views after unbinding.
    target.time_limit_tv0 = null;
    target.time_limit_tv1 = null;
    target.time_limit_tv2 = null;
    target.time_limit_tv3 = null;
    target.time_limit_tv4 = null;
    target.time_limit_tv5 = null;
    target.djs_bg_iv = null;
    target.backIv = null;
    target.editIv = null;
    target.bgIv = null;
    target.topLl = null;
  }
}
