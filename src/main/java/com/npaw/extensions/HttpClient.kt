/*
 * JvmName makes Java call these helpers as HttpClientKt.defaultReadTimeout(builder). Both set a
 * 10-second timeout and return the same builder for chaining.
 */
@file:JvmName("HttpClientKt")

package com.npaw.extensions

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** The SDK's default timeouts for its HTTP calls. */
const val DEFAULT_TIMEOUT_SECONDS = 10L

fun OkHttpClient.Builder.defaultReadTimeout(): OkHttpClient.Builder =
    readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)

fun OkHttpClient.Builder.defaultConnectTimeout(): OkHttpClient.Builder =
    connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
