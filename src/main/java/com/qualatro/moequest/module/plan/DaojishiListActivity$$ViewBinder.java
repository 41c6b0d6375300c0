package com.qualatro.moequest.module.plan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zd.gaokaotime.R;

/**
 * Binds the toolbar views, the recycler and the banner container. findRequiredView throws if any
 * of these ids is absent.
 */
public class DaojishiListActivity$$ViewBinder<T extends DaojishiListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftTv'");
    target.leftTv = (ImageView) finder.castView(view, R.id.ivLeftIv, "field 'leftTv'");
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ivRightIv, "field 'rightIv'");
    target.rightIv = (ImageView) finder.castView(view, R.id.ivRightIv, "field 'rightIv'");
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycle, "field 'mRecyclerView'");
    // This container is where initViews loads the banner ad.
    view = finder.findRequiredView(source, R.id.banner_container, "field 'mExpressContainer'");
    target.mExpressContainer = (FrameLayout) finder.castView(view, R.id.banner_container, "field 'mExpressContainer'");
  }

  /**
   * Nulls the fields so no view stays referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.leftTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.mRecyclerView = null;
    target.mExpressContainer = null;
  }
}
