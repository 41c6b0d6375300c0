package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the analytics service's SDK, which is not served here: it sends nothing and only
 * remembers that it was called.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static int preInitCalls;
    public static int initCalls;

    public static void preInit(Context context, String appKey, String channel) {
        preInitCalls++;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initCalls++;
    }
}
