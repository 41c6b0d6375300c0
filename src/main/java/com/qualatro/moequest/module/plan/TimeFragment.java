/*
 * Time page: it inflates fragment_time and, once the view exists, makes the statistics_tv view
 * open StatisticsActivity. The click is wired in onViewCreated, where the inflated view is handed
 * in.
 */
package com.qualatro.moequest.module.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualatro.moequest.base.RxBaseFragment;
import com.zd.gaokaotime.R;

/**
 * 时间: the page that leads to the time plans' statistics.
 */
public class TimeFragment extends RxBaseFragment implements View.OnClickListener {

    public static TimeFragment newInstance() {
        return new TimeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_time;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself is the listener, so any click sent to onClick starts the statistics
        // screen, whichever view sent it.
        view.findViewById(R.id.statistics_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), StatisticsActivity.class));
    }
}
