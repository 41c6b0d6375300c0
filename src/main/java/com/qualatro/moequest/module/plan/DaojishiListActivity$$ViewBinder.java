/*
 * Binds DaojishiListActivity's five view fields: bind finds each required view by id in source and
 * casts it into target's field, and unbind nulls the same five fields.
 */
package com.qualatro.moequest.module.plan;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.gaokaotime.R;

public class DaojishiListActivity$$ViewBinder<T extends DaojishiListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and field names differ here, for example ivLeftIv goes to leftIv and banner_container to
    // mExpressContainer; the quoted name only labels failure messages.
    view = finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftIv'");
    target.leftIv = finder.castView(view, R.id.ivLeftIv, "field 'leftIv'");
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ivRightIv, "field 'rightIv'");
    target.rightIv = finder.castView(view, R.id.ivRightIv, "field 'rightIv'");
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycle, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.banner_container, "field 'mExpressContainer'");
    target.mExpressContainer = finder.castView(view, R.id.banner_container, "field 'mExpressContainer'");
  }

  @Override public void unbind(T target) {
    // Drops the view references that bind set.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.mRecyclerView = null;
    target.mExpressContainer = null;
  }
}
