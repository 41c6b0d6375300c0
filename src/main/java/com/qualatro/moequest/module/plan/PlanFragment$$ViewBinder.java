/*
 * Copies fifteen views from a layout into the matching PlanFragment fields and clears them again.
 * Each view is looked up by its resource id in the source given to bind, which must already
 * contain every one of those ids. unbind is the counterpart to bind: it sets the same fifteen
 * fields back to null, so the fragment no longer refers to the old views. Any field added to
 * PlanFragment that needs a view from the layout needs a line in both methods.
 */
package com.qualatro.moequest.module.plan;

import butterknife.ButterKnife;

import com.zd.gaokaotime.R;

public class PlanFragment$$ViewBinder<T extends PlanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each line follows the same pattern. findRequiredView throws if the id is not found under
    // source, and castView throws if the view cannot be cast to the field's type. In both cases
    // the quoted field text goes into the error message. Because every lookup is required, a
    // layout that lacks any of these ids fails here, before the fragment uses its fields.
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.tv_plan_gaokao = finder.castView(finder.findRequiredView(source, R.id.tv_plan_gaokao, "field 'tv_plan_gaokao'"), R.id.tv_plan_gaokao, "field 'tv_plan_gaokao'");
    target.tv_plan_time = finder.castView(finder.findRequiredView(source, R.id.tv_plan_time, "field 'tv_plan_time'"), R.id.tv_plan_time, "field 'tv_plan_time'");
    target.tv_plan_task = finder.castView(finder.findRequiredView(source, R.id.tv_plan_task, "field 'tv_plan_task'"), R.id.tv_plan_task, "field 'tv_plan_task'");
    target.tv_plan_date = finder.castView(finder.findRequiredView(source, R.id.tv_plan_date, "field 'tv_plan_date'"), R.id.tv_plan_date, "field 'tv_plan_date'");
    target.iv_plan_gaokao = finder.castView(finder.findRequiredView(source, R.id.iv_plan_gaokao, "field 'iv_plan_gaokao'"), R.id.iv_plan_gaokao, "field 'iv_plan_gaokao'");
    target.iv_plan_time = finder.castView(finder.findRequiredView(source, R.id.iv_plan_time, "field 'iv_plan_time'"), R.id.iv_plan_time, "field 'iv_plan_time'");
    target.iv_plan_task = finder.castView(finder.findRequiredView(source, R.id.iv_plan_task, "field 'iv_plan_task'"), R.id.iv_plan_task, "field 'iv_plan_task'");
    target.iv_plan_date = finder.castView(finder.findRequiredView(source, R.id.iv_plan_date, "field 'iv_plan_date'"), R.id.iv_plan_date, "field 'iv_plan_date'");
    target.setting_iv = finder.castView(finder.findRequiredView(source, R.id.setting_iv, "field 'setting_iv'"), R.id.setting_iv, "field 'setting_iv'");
    target.ll_plan_gaokao = finder.castView(finder.findRequiredView(source, R.id.ll_plan_gaokao, "field 'll_plan_gaokao'"), R.id.ll_plan_gaokao, "field 'll_plan_gaokao'");
    target.ll_plan_time = finder.castView(finder.findRequiredView(source, R.id.ll_plan_time, "field 'll_plan_time'"), R.id.ll_plan_time, "field 'll_plan_time'");
    target.ll_plan_task = finder.castView(finder.findRequiredView(source, R.id.ll_plan_task, "field 'll_plan_task'"), R.id.ll_plan_task, "field 'll_plan_task'");
    target.ll_plan_date = finder.castView(finder.findRequiredView(source, R.id.ll_plan_date, "field 'll_plan_date'"), R.id.ll_plan_date, "field 'll_plan_date'");
    target.background_ll = finder.castView(finder.findRequiredView(source, R.id.background_ll, "field 'background_ll'"), R.id.background_ll, "field 'background_ll'");
  }

  /**
   * Must clear exactly the fields set in bind. A field left out here keeps its old view reachable
   * from the fragment after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.tv_plan_gaokao = null;
    target.tv_plan_time = null;
    target.tv_plan_task = null;
    target.tv_plan_date = null;
    target.iv_plan_gaokao = null;
    target.iv_plan_time = null;
    target.iv_plan_task = null;
    target.iv_plan_date = null;
    target.setting_iv = null;
    target.ll_plan_gaokao = null;
    target.ll_plan_time = null;
    target.ll_plan_task = null;
    target.ll_plan_date = null;
    target.background_ll = null;
  }
}
