/*
 * Builds a Retrofit client for the wallpaper API. Its base URL is the api_base_url string
 * resource, and its calls return RxJava Observables.
 */
package com.qualatro.moequest.network;

import com.qualatro.moequest.MoeQuestApp;
import com.qualatro.moequest.network.api.MeiziTuAPI;
import com.zd.gaokaotime.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The app's API clients, at the base URL of the setting api_base_url.
 */
public class RetrofitHelper {

    public static MeiziTuAPI getMeiziTuApi() {
        // A new Retrofit instance is built on every call and nothing is cached. Retrofit rejects a
        // base URL that does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(MoeQuestApp.getContext().getString(R.string.api_base_url))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MeiziTuAPI.class);
    }
}
