package com.qualatro.moequest.module.toutiao.config;

import android.content.Context;

/**
 * Stand-in for the ad SDK's set-up, which is not served here: it loads no ad and only remembers
 * that it was called.
 */
public class TTAdManagerHolder {
    public static int initCalls;

    public static void init(Context context) {
        initCalls++;
    }
}
