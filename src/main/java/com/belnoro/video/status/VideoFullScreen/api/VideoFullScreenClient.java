/*
 * Builds a Retrofit instance for the video feed endpoints, with the base URL from
 * AppConfig.videoFeedUrl, Gson for JSON bodies and an OkHttp client carrying a logging
 * interceptor. Each call returns a new instance.
 */
package com.belnoro.video.status.VideoFullScreen.api;

import com.belnoro.video.status.ads.AppConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoFullScreenClient {

    public static Retrofit createRetrofit() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.addInterceptor(loggingInterceptor);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.videoFeedUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())
                .build();

        return retrofit;
    }
}
