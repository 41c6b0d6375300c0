package com.qualatro.moequest.sharesdk;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the social share SDK, which is not served here: nothing is sent; the last request
 * is remembered as its target, title, content, picture URL, link and type.
 */
public class ShareSDKUtils {
    public static List<Object> lastShare;

    public static void shareWX(String title, String content, String picUrl, String titleUrl, int shareType) {
        lastShare = Arrays.<Object>asList("WeChat", title, content, picUrl, titleUrl, shareType);
    }

    public static void shareWXM(String title, String content, String picUrl, String titleUrl, int shareType) {
        lastShare = Arrays.<Object>asList("Moments", title, content, picUrl, titleUrl, shareType);
    }

    public static void shareQQ(String title, String content, String picUrl, String titleUrl, int shareType) {
        lastShare = Arrays.<Object>asList("QQ", title, content, picUrl, titleUrl, shareType);
    }

    public static void shareQzone(String title, String content, String picUrl, String titleUrl, int shareType) {
        lastShare = Arrays.<Object>asList("Qzone", title, content, picUrl, titleUrl, shareType);
    }
}
