/*
 * Sets up the process-wide application: it keeps a static reference to itself for getContext,
 * always pre-initialises the analytics SDK with the channel from ADutils, and runs the ad and full
 * analytics initialisation only when the "sp_first_open" preference holds something other than
 * "0".
 */
package com.qualatro.moequest;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qualatro.moequest.module.toutiao.config.TTAdManagerHolder;
import com.qualatro.moequest.utils.SPUtil;
import com.umeng.commonsdk.UMConfigure;

/**
 * MoeQuestApp
 */
public class MoeQuestApp extends Application {


    /**
     * Mutable ad slot id, changed by ADutils.showkhdAD; it can refer to the constants below
     * because static final String literals are compile-time constants and already hold their
     * values when this initialiser runs.
     */
    public static String KAD = MoeQuestApp.TOUTIAO_APP_HWKAD;
    public static final String TOUTIAO_APP_ID = "YOUR_TOUTIAO_APP_ID";//头条应用编号
    public static final String TOUTIAO_APP_HWKAD = "887595795";
    public static final String TOUTIAO_APP_HWCAD = "949065215";
    public static final String TOUTIAO_APP_KADFCY = "887595795";
    public static final String TOUTIAO_APP_KADCY = "888946012";
    public static final String TOUTIAO_APP_BANNER150 ="949065227";
    public static final String TOUTIAO_APP_JAD = "946909428";
    public static Context mAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = this;
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", ADutils.appChannel);
        // 首次打开（尚未同意）时不初始化广告与统计
        if(!((String)SPUtil.get(this, "sp_first_open", "0")).equals("0")){
            TTAdManagerHolder.init(this);
            UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", ADutils.appChannel,  UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }


    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return mAppContext;
    }
}
