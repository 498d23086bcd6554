package com.belnoro.video.status.VideoFullScreen.api;

import c.x;

import e.m;

public class VideoFullScreenClient {

    /**
     * Builds a new client on every call. The base URL ends with a slash, so the relative paths in
     * VideoFullScreenService resolve under it.
     */
    public static m createRetrofit() {

        c.b.a_2 loggingInterceptor = new c.b.a_2();
        loggingInterceptor.a(c.b.a_2.a_3.BODY);
        x.a_2 okHttpClient = new x.a_2();
        okHttpClient.a(loggingInterceptor);

        m retrofit = new m.a_2()
                .a("http://www.clipfeed.example/app/Video%20Category/")
                .a(e.a.a.a_2.a())
                .a(okHttpClient.a())
                .a();

        return retrofit;
    }
}
