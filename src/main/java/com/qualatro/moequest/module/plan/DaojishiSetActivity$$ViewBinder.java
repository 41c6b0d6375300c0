/*
 * Wires the activity's view fields to views in its layout by id, and clears them again. bind looks
 * up each view from source through the finder, casts it to the field's type and stores it on the
 * target. unbind sets the same nine fields back to null so the target keeps no view references.
 * The quoted text passed with each id names the field in the finder's failure messages.
 */
package com.qualatro.moequest.module.plan;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.gaokaotime.R;

public class DaojishiSetActivity$$ViewBinder<T extends com.qualatro.moequest.module.plan.DaojishiSetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one, so a layout without one of these ids fails during bind rather
   * than leaving a null field behind. The single view local is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_et, "field 'titleEt'");
    target.titleEt = finder.castView(view, R.id.title_et, "field 'titleEt'");
    view = finder.findRequiredView(source, R.id.time_et, "field 'timeEt'");
    target.timeEt = finder.castView(view, R.id.time_et, "field 'timeEt'");
    view = finder.findRequiredView(source, R.id.timetype_tv, "field 'timeType'");
    target.timeType = finder.castView(view, R.id.timetype_tv, "field 'timeType'");
    // The toolbar's right image view is stored as saveIv and its left one as backIv.
    view = finder.findRequiredView(source, R.id.ivRightIv, "field 'saveIv'");
    target.saveIv = finder.castView(view, R.id.ivRightIv, "field 'saveIv'");
    view = finder.findRequiredView(source, R.id.ivLeftIv, "field 'backIv'");
    target.backIv = finder.castView(view, R.id.ivLeftIv, "field 'backIv'");
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.date_ll, "field 'date_ll'");
    target.date_ll = finder.castView(view, R.id.date_ll, "field 'date_ll'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view = finder.findRequiredView(source, R.id.resulttime_tv, "field 'resulttime_tv'");
    target.resulttime_tv = finder.castView(view, R.id.resulttime_tv, "field 'resulttime_tv'");
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.titleEt = null;
    target.timeEt = null;
    target.timeType = null;
    target.saveIv = null;
    target.backIv = null;
    target.titleTv = null;
    target.date_ll = null;
    target.submitBtn = null;
    target.resulttime_tv = null;
  }
}
