package com.qualatro.moequest.module.toutiao;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner, which is not served here: no ad is shown, the container stays
 * as it is, and the request is only counted.
 */
public class TTBannerUtils {
    public static int bannerRequests;

    public static void initBannerAd(Activity activity, FrameLayout container, String codeId, int width, int height) {
        bannerRequests++;
    }
}
