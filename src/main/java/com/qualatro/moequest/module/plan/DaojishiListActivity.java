/*
 * Lists every record returned by DBManager.queryAll2 in a vertical RecyclerView through
 * DaojishiAdapter, reloading them each time the screen resumes so that records added or changed
 * elsewhere appear on return. The toolbar's left icon closes the screen and the right one opens
 * DaojishiSetActivity without extras. A banner ad is loaded into mExpressContainer only when
 * ADutils allows it.
 */
package com.qualatro.moequest.module.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatro.moequest.ADutils;
import com.qualatro.moequest.adapter.DaojishiAdapter;
import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.model.Daojishi;
import com.qualatro.moequest.module.toutiao.TTBannerUtils;
import com.qualatro.moequest.utils.DBManager;
import com.zd.gaokaotime.R;

import java.util.ArrayList;
import java.util.List;

public class DaojishiListActivity extends RxBaseActivity implements View.OnClickListener {
    DaojishiAdapter adapter;
    DBManager dbManager;
    ImageView leftIv;

    TextView titleTv;

    ImageView rightIv;

    RecyclerView mRecyclerView;
    FrameLayout mExpressContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        dbManager = new DBManager(DaojishiListActivity.this);
        titleTv.setText(R.string.item0);
        leftIv.setBackgroundResource(R.mipmap.icon_back);
        leftIv.setOnClickListener(this);

        rightIv.setBackgroundResource(R.mipmap.icon_add);
        rightIv.setOnClickListener(this);


        //穿山甲
        if(ADutils.isshowbanner==1){
            // The banner loads only when isshowbanner is 1 and showad accepts appChannel;
            // otherwise the container is left as the layout has it.
            if(ADutils.showad(ADutils.appChannel)){
                TTBannerUtils.initBannerAd(this, mExpressContainer,"YOUR_BANNER_AD_ID",600,150);
            }
        }
    }


    List<Daojishi> djslist=new ArrayList<Daojishi>();
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps the list from collecting duplicates across resumes, and a new
        // adapter is then built over the refilled list each time.
        djslist.clear();
        djslist.addAll(dbManager.queryAll2());
        adapter=new DaojishiAdapter(DaojishiListActivity.this,mRecyclerView,djslist);
        mRecyclerView.setHasFixedSize (true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(DaojishiListActivity.this);
        mRecyclerView.setLayoutManager (mLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daojishi;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivLeftIv:
                finish();
                break;
            case R.id.ivRightIv:
                // No extras are sent, unlike the edit path in DaojishiDetailActivity, which passes
                // from, id, title, resulttime and type.
                Intent intent = new Intent(DaojishiListActivity.this, DaojishiSetActivity.class);
                startActivity(intent);
                break;
        }
    }

}
