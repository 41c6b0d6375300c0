/*
 * Task page: it inflates fragment_task and binds it through RxBaseFragment, and initViews adds
 * nothing more.
 */
package com.qualatro.moequest.module.plan;

import com.qualatro.moequest.base.RxBaseFragment;
import com.zd.gaokaotime.R;

/**
 * 任务: the task page.
 */
public class TaskFragment extends RxBaseFragment {

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initViews() {
    }
}
