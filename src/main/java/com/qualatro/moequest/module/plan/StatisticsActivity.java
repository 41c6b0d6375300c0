/*
 * Shows every plan row from the database in a vertical list, with a button that closes the screen.
 * initViews fills the task list first, then builds the adapter from it and attaches it, along with
 * a linear layout manager.
 */
package com.qualatro.moequest.module.plan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatro.moequest.adapter.StatisticsAdapter;
import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.model.Task;
import com.qualatro.moequest.utils.DBManager;
import com.zd.gaokaotime.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends RxBaseActivity implements View.OnClickListener {

    RecyclerView mRecyclerView;

    ImageView closeIv;

    DBManager dbManager;

    StatisticsAdapter adapter;

    List<Task> tasks = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        dbManager = new DBManager(this);
        // The list is filled before the adapter is built from it, so the first layout already has
        // every row.
        tasks.addAll(DBManager.queryPlanAll());
        adapter = new StatisticsAdapter(this, mRecyclerView, tasks);
        // Tells the RecyclerView that adapter changes do not alter its own size, which lets it
        // skip re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        closeIv.setOnClickListener(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void onClick(View v) {
        // Only the close button is wired to this listener; the id check keeps other views from
        // closing the screen.
        if (v.getId() == R.id.close_iv) {
            finish();
        }
    }
}
