/*
 * Binds InsistFragment's three clickable rows and its banner container to views by id, and nulls
 * them all on unbind. The container field is named mExpressContainer but looks up
 * R.id.banner_container, matching the @Bind annotation on that field.
 */
package com.qualatro.moequest.module.plan;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.gaokaotime.R;

public class InsistFragment$$ViewBinder<T extends InsistFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is absent, so all four views must exist in the layout
    // passed as source.
    view = finder.findRequiredView(source, R.id.item1_insist_rl, "field 'item1_insist_rl'");
    target.item1_insist_rl = finder.castView(view, R.id.item1_insist_rl, "field 'item1_insist_rl'");
    view = finder.findRequiredView(source, R.id.item2_insist_rl, "field 'item2_insist_rl'");
    target.item2_insist_rl = finder.castView(view, R.id.item2_insist_rl, "field 'item2_insist_rl'");
    view = finder.findRequiredView(source, R.id.item3_insist_rl, "field 'item3_insist_rl'");
    target.item3_insist_rl = finder.castView(view, R.id.item3_insist_rl, "field 'item3_insist_rl'");
    view = finder.findRequiredView(source, R.id.banner_container, "field 'mExpressContainer'");
    target.mExpressContainer = finder.castView(view, R.id.banner_container, "field 'mExpressContainer'");
  }

  @Override public void unbind(T target) {
    target.item1_insist_rl = null;
    target.item2_insist_rl = null;
    target.item3_insist_rl = null;
    target.mExpressContainer = null;
  }
}
