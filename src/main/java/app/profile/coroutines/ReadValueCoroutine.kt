/*
 * Reads one typed preference value on the IO dispatcher: the preference name decides whether a
 * shared store is used, the reified type T picks the kind of key built from key, and a null read
 * result falls back to default.
 */
package app.profile.coroutines

import datastore.AppDataStore
import datastore.readValueFlow
import kotlinx.coroutines.withContext

suspend inline fun <reified T : Any> AppDataStore.readValue(preferenceName: String, key: String, default: T?) : T? {
    return withContext(dispatchers.io()) {
        val sharedStore = isSharedStore(preferenceName)
        val dataStore = storeFactory.getDataStore(preferenceName, sharedStore)

        // Only these seven types are accepted; any other T throws IllegalArgumentException before
        // a value is read.
        val preferenceKey = when (T::class) {
            Int::class -> br.i0_2.p(key)
            Double::class -> br.i0_2.g(key)
            String::class -> br.i0_2.B(key)
            Boolean::class -> br.i0_2.e(key)
            Float::class -> br.i0_2.m(key)
            Long::class -> br.i0_2.u(key)
            Set::class -> br.i0_2.C(key)
            else -> throw IllegalArgumentException("${T::class.java} has not being handled")
        }

        qo.d0_2.B(qo.d0_2.C(readValueFlow(dataStore, preferenceKey, default), dispatchers.io())) ?: default
    }
}
