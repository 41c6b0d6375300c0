package com.qualatro.moequest.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zd.gaokaotime.R;

/**
 * A screen that shows only the app's title bar: its title, and a back icon that closes it.
 */
public abstract class TitleBarActivity extends RxBaseActivity implements View.OnClickListener {

    protected abstract int getTitleId();

    @Override
    public int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initToolBar() {
        ((TextView) findViewById(R.id.tool_title_tv)).setText(getTitleId());
        findViewById(R.id.ivLeftIv).setBackgroundResource(R.mipmap.icon_back);
        findViewById(R.id.ivLeftIv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
