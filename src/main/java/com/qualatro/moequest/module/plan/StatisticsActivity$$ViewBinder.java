/*
 * Sets StatisticsActivity's list and close button from the views with ids recycle and close_iv,
 * failing if either is missing; unbind clears both fields again.
 */
package com.qualatro.moequest.module.plan;

import butterknife.ButterKnife;

import com.zd.gaokaotime.R;

public class StatisticsActivity$$ViewBinder<T extends StatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycle, "field 'mRecyclerView'"), R.id.recycle, "field 'mRecyclerView'");
    target.closeIv = finder.castView(finder.findRequiredView(source, R.id.close_iv, "field 'closeIv'"), R.id.close_iv, "field 'closeIv'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.closeIv = null;
  }
}
