package com.qualatro.moequest.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qualatro.moequest.base.RxBaseActivity;
import com.zd.gaokaotime.R;

/**
 * 设置
 */
public class SettingActivity extends RxBaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initToolBar() {
        ((TextView) findViewById(R.id.tool_title_tv)).setText(R.string.setting);
        findViewById(R.id.ivLeftIv).setBackgroundResource(R.mipmap.icon_back);
        findViewById(R.id.ivLeftIv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
