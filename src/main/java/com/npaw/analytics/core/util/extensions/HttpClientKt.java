/*
 * Builds the OkHttpClient used for analytics requests. It is a copy of a given client with default
 * connect and read timeouts, plus an interceptor that logs each request URL at verbose level
 * before passing the request on unchanged.
 */
package com.npaw.analytics.core.util.extensions;

import com.npaw.extensions.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpClientKt {

    public static final OkHttpClient.Builder nqsLoggerInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            Log.INSTANCE.getAnalytics().verbose("Sending to NQS: " + request.url());
            return chain.proceed(request);
        });
        return builder;
    }

    public static final OkHttpClient createAnalyticsOkHttpClient(OkHttpClient client) {
        OkHttpClient.Builder builder = com.npaw.extensions.HttpClientKt.defaultConnectTimeout(
                com.npaw.extensions.HttpClientKt.defaultReadTimeout(
                        nqsLoggerInterceptor(client.newBuilder())));
        return builder.build();
    }
}
