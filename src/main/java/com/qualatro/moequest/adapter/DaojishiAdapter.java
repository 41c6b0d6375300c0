/*
 * Binds a list of countdown entries to RecyclerView rows, each showing a title and a whole-day
 * count between today and the entry's stored date. Entries of type 0 count days remaining until
 * the date; other types count days elapsed since it, and both clamp negatives to 0. Tapping a row
 * recomputes the count and opens DaojishiDetailActivity with the entry's fields, while a long
 * press opens a confirmation dialog that deletes the entry from DBManager and from the list.
 */
package com.qualatro.moequest.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatro.moequest.adapter.base.AbsRecyclerViewAdapter;
import com.qualatro.moequest.model.Daojishi;
import com.qualatro.moequest.module.plan.DaojishiDetailActivity;
import com.qualatro.moequest.utils.CommonDialog;
import com.qualatro.moequest.utils.DBManager;
import com.zd.gaokaotime.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 倒计时列表 adapter
 */
public class DaojishiAdapter extends AbsRecyclerViewAdapter {

    /**
     * Holds the caller's list itself, not a copy, so removals in deleteDialog also change the
     * caller's list.
     */
    private List<Daojishi> daojishiList = new ArrayList<>();
    private Context mContext;


    public DaojishiAdapter(Context mContext, RecyclerView recyclerView, List<Daojishi> daojishiList) {

        super(recyclerView);

        this.daojishiList = daojishiList;

        this.mContext = mContext;
    }


    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context must be bound before getContext() is used to inflate the row.
        bindContext(parent.getContext());

        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_daojishi, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {

            final ItemViewHolder holder1 = (ItemViewHolder) holder;

            long day;
            String title;
           // 年 and 月 become hyphens and 日 is dropped, turning the stored date into the
           // year-month-day form gapDate parses; single-digit months and days still parse, since
           // SimpleDateFormat ignores the pattern's digit count when reading numbers.
           final String resultTime = daojishiList.get(position).getResulttime().replace("年","-").replace("月","-").replace("日","");
            if (daojishiList.get(position).getType() == 0) {
                title = daojishiList.get(position).getTitle() + " 还有";
                // Argument order sets the sign: with today first, a future date gives a positive
                // count.
                day = gapDate(getNowDate(),resultTime);
            } else {
                title = daojishiList.get(position).getTitle() + " 已经";
                day = gapDate(resultTime,getNowDate());
            }

            // A type 0 date already past, or a date of another type still ahead, shows 0 rather
            // than a negative count.
            day = day < 0 ? 0 : day;

            holder1.mTime.setText("" + day);

            holder1.mTitle.setText(title);

            // position is captured at bind time; after a deletion notifyDataSetChanged rebinds
            // every row, so the listeners get current positions.
            holder1.daojishi_rl.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleteDialog(position);
                    // Consumed, so that lifting the finger does not also open the detail.
                    return true;
                }
            });

            holder1.daojishi_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击时按当前日期重新计算天数
                    String time = daojishiList.get(position).getResulttime().replace("年","-").replace("月","-").replace("日","");
                    long days;
                    if (daojishiList.get(position).getType() == 0) {
                        days = gapDate(getNowDate(),time);
                    } else {
                        days = gapDate(time,getNowDate());
                    }
                    days = days < 0 ? 0 : days;
                    Intent intent = new Intent(mContext, DaojishiDetailActivity.class);
                    intent.putExtra("id", daojishiList.get(position).getId());
                    intent.putExtra("title", daojishiList.get(position).getTitle());
                    intent.putExtra("day", "" + days);
                    intent.putExtra("resulttime", time);
                    intent.putExtra("type", daojishiList.get(position).getType());
                    mContext.startActivity(intent);
                }
            });
        }

        super.onBindViewHolder(holder, position);
    }


    @Override
    public int getItemCount() {

        return daojishiList.size();
    }


    public class ItemViewHolder extends ClickableViewHolder {

        public View item;

        public TextView mTitle;
        public TextView mTime;

        public RelativeLayout daojishi_rl;

        public ItemViewHolder(View itemView) {
            super(itemView);

            this.item = itemView;

            mTitle = (TextView) $(R.id.item_plan_title);
            mTime = (TextView) $(R.id.item_plan_time);
            daojishi_rl = (RelativeLayout) $(R.id.daojishi_rl);
        }
    }

    /**
     * The button set as positive carries the cancel label and only dismisses and redraws the row;
     * the negative button carries the confirm label and performs the delete.
     */
    public void deleteDialog(final int position) {
        CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
        builder.setMessage("确定要删除？");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                notifyItemChanged(position);

            }
        });

        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Deletion is refused when only one entry remains or when the entry's status is 1;
                // otherwise the element is passed to DBManager.deleteTask before it is removed
                // from the list.
                if (daojishiList.size() > 1) {
                    if (daojishiList.get(position).getStatus() == 1){
                        Toast.makeText(mContext, "无法删除置顶项", Toast.LENGTH_SHORT).show();
                    } else {
                        DBManager.deleteTask(daojishiList.get(position));
                        daojishiList.remove(position);
                        notifyDataSetChanged();
                    }
                }else{
                    Toast.makeText(mContext, "至少保留一个倒计时", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.create().show();
    }
    /**
     * Whole days from fdate to tdate, negative if tdate is earlier. An unparseable date gives 0.
     * Both dates parse to UTC midnight, so dates 3 days apart give 259,200,000 ms / 86,400,000 =
     * 3, even across a daylight-saving change.
     */
    public  long gapDate(String fdate,String tdate){
        long day = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try{
            java.util.Date d = format.parse(fdate);
            java.util.Date ed = format.parse(tdate);
            // Integer division truncates toward zero, but with both instants at UTC midnight the
            // difference is an exact multiple of a day.
            day = (ed.getTime() - d.getTime()) / (1000 * 60 * 60 * 24);
        }catch(Exception e){
        }
        return day;
    }
    /**
     * Formats today in the device's default time zone; gapDate then reads that string as UTC
     * midnight, so the calendar date carries over unchanged.
     */
    public String getNowDate(){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime=new Date();
        return(simpleDateFormat.format(currentTime));
    }
}
