/*
 * A screen with only a title bar, titled by the essay string resource; its back icon closes it.
 */
package com.qualatro.moequest.module.essay;

import com.qualatro.moequest.base.TitleBarActivity;
import com.zd.gaokaotime.R;

/**
 * 美文
 */
public class EssayActivity extends TitleBarActivity {

    @Override
    protected int getTitleId() {
        return R.string.essay;
    }
}
