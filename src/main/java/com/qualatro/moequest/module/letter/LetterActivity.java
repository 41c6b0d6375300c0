/*
 * A screen with only a title bar, titled by the letter string resource; its back icon closes it.
 */
package com.qualatro.moequest.module.letter;

import com.qualatro.moequest.base.TitleBarActivity;
import com.zd.gaokaotime.R;

/**
 * 每日一信
 */
public class LetterActivity extends TitleBarActivity {

    @Override
    protected int getTitleId() {
        return R.string.letter;
    }
}
