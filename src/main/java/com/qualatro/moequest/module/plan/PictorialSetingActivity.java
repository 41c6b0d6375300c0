/*
 * A screen with only a title bar, titled by the pictorial_setting string resource; its back icon
 * closes it.
 */
package com.qualatro.moequest.module.plan;

import com.qualatro.moequest.base.TitleBarActivity;
import com.zd.gaokaotime.R;

/**
 * 画报制作
 */
public class PictorialSetingActivity extends TitleBarActivity {

    @Override
    protected int getTitleId() {
        return R.string.pictorial_setting;
    }
}
