/*
 * Holds channel and version settings and ad timing checks as static state shared across the app.
 * The key strings are built once, at class load, from appVersion and appChannel, so reassigning
 * either later leaves them unchanged. showad checks the current hour against the channel's window
 * from isEffectiveTime, showkhdAD may switch MoeQuestApp.KAD, and isVpnConnected records a
 * detected VPN in preferences.
 */
package com.qualatro.moequest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.qualatro.moequest.utils.SPUtil;

import java.util.Calendar;

/**
 * 启动频率
 */
public class ADutils {
    public static String appChannel = "hw";//渠道
    public static String appChannelCode = "1";//渠道号
    public static String appVersion = "12";//版本
    /**
     * With the defaults this is "12hwy"; the keys below differ only in the final letter.
     */
    public static String kaipingcy =appVersion+appChannel+"y";//启动频率key
    public static String kaiping =appVersion+appChannel+"k";//启动频率key
    public static String chaping =appVersion+appChannel+"c";//启动频率key
    public static String banner =appVersion+appChannel+"b";//启动频率key
    public static String jili =appVersion+appChannel+"j";//启动频率key
    public static String kaipingcytime ="kaipingcytime";//当天启动频率key
    public static int hwWhour = 21;
    public static int hwZhour = 8;
    public static int viWhour = 0;
    public static int viZhour = 0;
    public static int opWhour = 0;
    public static int opZhour = 0;
    public static int xmWhour = 0;
    public static int xmZhour = 0;

    public static int isshowchaping = 0;
    public static int isshowchapinghd = 0;
    public static int showchapinghdtime = 0;

    public static int isshowbanner = 0;
    public static int isshowjili = 0;

    public static int PbresultCode;

    /**
     * url is not read; the result depends only on the device's current local hour.
     */
    public static boolean showad(String url){
        int nowhour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if(isEffectiveTime(nowhour)){
                return(true);
        }else {
            return(false);
        }
    }


    public static boolean isEffectiveTime(int nowhour) {
        int whh = 0;
        int zhh = 0;
        if(appChannel.equals("hw")){
            whh = hwWhour ;
            zhh = hwZhour ;
        }else if(appChannel.equals("vi")){
            whh = viWhour ;
            zhh = viZhour ;
        }else if(appChannel.equals("op")){
            whh = opWhour ;
            zhh = opZhour ;
        }else if(appChannel.equals("xm")){
            whh = xmWhour ;
            zhh = xmZhour ;
        }else{
            whh =  0;
            zhh = 0;
        }
        // The window wraps past midnight: for hw, hours 22 and 23 pass nowhour > 21 and hours 0 to
        // 7 pass nowhour < 8, so 8 through 21 give false. With both bounds 0, as for vi, op, xm or
        // any other channel, every hour except 0 gives true.
        return nowhour>whh||nowhour<zhh;
    }
    public static void showkhdAD(){
        int nowhour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 23 and 0 to 6 select the other slot; nothing here switches KAD back, so it keeps
        // that value for the rest of the process.
        if(nowhour>22||nowhour<7){
            MoeQuestApp.KAD = MoeQuestApp.TOUTIAO_APP_KADCY;
        }
    }
    public static boolean isVpnConnected(Context context) {
        int vc =(int) SPUtil.get(context,"vpnconnected",0);
        // A stored 1 short-circuits the scan, so once a VPN has been seen every later call returns
        // true, even after it disconnects.
        if (vc == 0){
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                for (Network network : connMgr.getAllNetworks()) {
                    NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(network);
                    if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        SPUtil.put(context,"vpnconnected",1);
                        return true;
                    }
                }
            }
        }else{
            return true;
        }
        return false;
    }

}
