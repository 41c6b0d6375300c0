/*
 * Binds a list of Essay entries to RecyclerView rows showing the title, the content reduced from
 * HTML to plain text, and the leading part of the time string.
 */
package com.qualatro.moequest.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatro.moequest.adapter.base.AbsRecyclerViewAdapter;
import com.qualatro.moequest.model.Essay.Essay;
import com.zd.gaokaotime.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表 adapter
 */
public class EssayAdapter extends AbsRecyclerViewAdapter {

    private List<Essay> essayList = new ArrayList<>();

    /**
     * The list is stored by reference, so changes the caller makes to it show up here after a
     * notify call.
     */
    public EssayAdapter(RecyclerView recyclerView, List<Essay> essayList) {
        super(recyclerView);
        this.essayList = essayList;
    }


    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        bindContext(parent.getContext());

        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_essay, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {

            final ItemViewHolder holder1 = (ItemViewHolder) holder;

            holder1.mTitle.setText(essayList.get(position).essayTitle);

            // essayContent must not be null. VISIBLE is set explicitly because a recycled holder
            // may still be hidden from an earlier row with empty content.
            if(essayList.get(position).essayContent.equals("")){
                holder1.mContent.setVisibility(View.GONE);
            }else{
                holder1.mContent.setVisibility(View.VISIBLE);
                // fromHtml removes the markup, toString drops the styling spans and trim strips
                // surrounding whitespace and line breaks left by block tags.
                holder1.mContent.setText(Html.fromHtml(essayList.get(position).essayContent).toString().trim());
            }
            // Keeps the first 11 characters; an essayTime shorter than that makes substring throw
            // StringIndexOutOfBoundsException.
            holder1.mTime.setText(essayList.get(position).essayTime.substring(0,11));


        }

        super.onBindViewHolder(holder, position);
    }


    @Override
    public int getItemCount() {

        return essayList.size();
    }


    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {

        public View item;

        public TextView mTitle;
        public TextView mContent;
        public TextView mTime;

        public ItemViewHolder(View itemView) {
            super(itemView);

            this.item = itemView;

            mTitle = (TextView) $(R.id.item_essay_title);
            mContent = (TextView) $(R.id.item_essay_content);
            mTime = (TextView) $(R.id.item_essay_time);
        }
    }

}
