/*
 * Declares the single wallpaper request: a GET of api/wallpaper with typeid, page, pageNum and
 * version as query strings. It returns the raw body for the caller to parse.
 */
package com.qualatro.moequest.network.api;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The wallpaper API: one page of wallpapers as {"reportlist":[{"id","text","headimage","createTime"}]}.
 */
public interface MeiziTuAPI {

    @GET("api/wallpaper")
    Observable<ResponseBody> getWanAnApi(@Query("typeid") String typeid, @Query("page") String page,
                                         @Query("pageNum") String pageNum, @Query("version") String version);
}
