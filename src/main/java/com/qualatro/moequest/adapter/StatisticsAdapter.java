/*
 * Fills a RecyclerView with one row per Task from the given list, showing its title, date and
 * time. The list is kept by reference, so its current size sets the row count. Changes made to it
 * appear only after the caller notifies the adapter. Rows inflate item_statistics through the
 * context stored in the base class. The base class's $ helper finds each text view once per
 * holder.
 */
package com.qualatro.moequest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatro.moequest.adapter.base.AbsRecyclerViewAdapter;
import com.qualatro.moequest.model.Task;
import com.zd.gaokaotime.R;

import java.util.List;

/**
 * 时间计划统计 adapter: a row per time plan with its title, date and time.
 */
public class StatisticsAdapter extends AbsRecyclerViewAdapter {

    private List<Task> taskList;

    public StatisticsAdapter(Context context, RecyclerView recyclerView, List<Task> taskList) {
        super(recyclerView);
        // bindContext must run before any row is created, because onCreateViewHolder inflates with
        // getContext().
        bindContext(context);
        this.taskList = taskList;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder holder1 = (ItemViewHolder) holder;
        Task task = taskList.get(position);
        holder1.mTitle.setText(task.getTitle());
        holder1.mDate.setText(task.getDate());
        holder1.mTime.setText(task.getTime());
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    /**
     * The holder keeps references to the three text views, so binding a recycled row only sets
     * their text.
     */
    public class ItemViewHolder extends ClickableViewHolder {

        public TextView mTitle;
        public TextView mDate;
        public TextView mTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) $(R.id.item_statistics_title);
            mDate = (TextView) $(R.id.item_statistics_date);
            mTime = (TextView) $(R.id.item_statistics_time);
        }
    }
}
