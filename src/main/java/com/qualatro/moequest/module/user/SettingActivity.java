package com.qualatro.moequest.module.user;

import com.qualatro.moequest.base.TitleBarActivity;
import com.zd.gaokaotime.R;

/**
 * 设置
 */
public class SettingActivity extends TitleBarActivity {

    @Override
    protected int getTitleId() {
        return R.string.setting;
    }
}
