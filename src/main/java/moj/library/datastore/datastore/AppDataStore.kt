/*
 * Keeps one preferences DataStore per resolved file name, created lazily under a lock. Asking with
 * the encrypted flag maps a name to its own "_encrypted" file. A separate set records which names
 * are marked encrypted, and several members are second names for the same store map, set and
 * dispatchers. The two top-level readers map a key to its value or a default, and fall back to the
 * default when reading fails.
 */
package moj.library.datastore.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import scheduler.SchedulerProvider

/**
 * The app's preference files as DataStores, one per file name, each made once. Encrypted files
 * are kept apart under their own name.
 */
class AppDataStore(private val context: Context, val schedulerProvider: SchedulerProvider) {

    /** The stores by file name. */
    inner class Stores {
        /**
         * Caching matters because DataStore allows only one active instance per file; keys are
         * resolved names, so a name and its encrypted form are two entries and two files.
         */
        private val stores = mutableMapOf<String, DataStore<Preferences>>()

        /** The same, as the value readers name it: [legacy] picks the file kept apart. */
        fun getDataStore(fileName: String, legacy: Boolean): DataStore<Preferences> = getPreference(fileName, legacy)

        /**
         * Locked so two threads asking for the same name can't create two stores over one file.
         */
        @Synchronized
        fun getPreference(fileName: String, encrypted: Boolean): DataStore<Preferences> {
            // E.g. ("user", true) resolves to user_encrypted and the file
            // filesDir/datastore/user_encrypted.preferences_pb.
            val name = if (encrypted) "${fileName}_encrypted" else fileName
            return stores.getOrPut(name) {
                PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/$name.preferences_pb") }
            }
        }
    }

    val dataStore = Stores()

    /**
     * Marking a name here changes only what isEncrypted and isLegacyKey answer; which file
     * getPreference opens depends on its own flag argument.
     */
    private val encryptedFiles = mutableSetOf<String>()

    fun setEncrypted(fileName: String) {
        encryptedFiles.add(fileName)
    }

    fun isEncrypted(fileName: String): Boolean = fileName in encryptedFiles

    /** The value readers' names for the stores, the kept-apart files and the dispatchers. */
    val dataStoreProvider: Stores get() = dataStore

    fun isLegacyKey(fileName: String): Boolean = isEncrypted(fileName)

    val dispatchers: SchedulerProvider get() = schedulerProvider
}

/** The value under [key] (of any type), or [defaultValue] when there is none or the file can't be read. */
fun readPreference(store: DataStore<Preferences>, key: Preferences.Key<*>, defaultValue: Any?): Flow<Any?> =
    store.data.map { it[key] ?: defaultValue }.catch { emit(defaultValue) }

/** The value under [key], or [defaultValue] when there is none or the file can't be read. */
fun <T> DataStore<Preferences>.readOrDefault(key: Preferences.Key<T>, defaultValue: T?): Flow<T?> =
    data.map { it[key] ?: defaultValue }.catch { emit(defaultValue) }
