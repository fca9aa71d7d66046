/*
 * Wraps one Moshi instance so the SDK asks it for JSON adapters, and shares one such wrapper.
 */
package com.npaw.extensions

import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Type

/** The SDK's JSON reader and writer: hands on to Moshi. */
class Moshi(val moshi: com.squareup.moshi.Moshi = com.squareup.moshi.Moshi.Builder().build()) {
    /**
     * Both adapter calls go straight to the wrapped library instance, which by default is built
     * with no custom adapters.
     */
    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    fun <T> adapter(type: Type, annotations: Set<Annotation>, fieldName: String): JsonAdapter<T> =
        moshi.adapter(type, annotations, fieldName)
}

/** The shared instance. */
val MOSHI: Moshi = Moshi()
