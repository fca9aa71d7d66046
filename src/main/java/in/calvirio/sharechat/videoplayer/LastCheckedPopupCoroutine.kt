/*
 * Reads the name of the last shown popup from the "common_sharechat_prefv2" preferences file and
 * maps it to a PopupType. A missing, blank or unrecognised name all give RATING. The nested
 * ReadValueCoroutine does the actual store read, and the caller runs it on the store's IO
 * dispatcher.
 */
package `in`.calvirio.sharechat.videoplayer

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import moj.library.datastore.datastore.AppDataStore
import moj.library.datastore.datastore.readOrDefault

class LastCheckedPopupCoroutine(
    private val popupUtil: VideoPlayerDialogUtil,
) {
    suspend fun run(): VideoPlayerDialogUtil.PopupType {
        val appDataStore = popupUtil.store.appDataStore
        val fileName: String = "common_sharechat_prefv2"
        val key: String = "last_shown_popup"
        val defaultValue: Any? = null
        // The key is built as a string key and the default is null, so the read yields a String or
        // null, which is what the cast expects.
        val lastShownPopup = withContext(appDataStore.schedulerProvider.io()) {
            ReadValueCoroutine(appDataStore, fileName, key, defaultValue).run()
        } as String?
        if (lastShownPopup == null || lastShownPopup.isBlank()) {
            return VideoPlayerDialogUtil.PopupType.RATING
        }
        when (lastShownPopup) {
            "age_gating" -> return VideoPlayerDialogUtil.PopupType.AGE_GATING
            "app_language" -> return VideoPlayerDialogUtil.PopupType.APP_LANGUAGE
            "login" -> return VideoPlayerDialogUtil.PopupType.LOGIN
            "policy" -> return VideoPlayerDialogUtil.PopupType.POLICY
        }
        return VideoPlayerDialogUtil.PopupType.RATING
    }

    /**
     * Reads one key from one named preferences file and picks the encrypted or plain store
     * according to isEncrypted for that file.
     */
    class ReadValueCoroutine(
        private val appDataStore: AppDataStore,
        private val fileName: String,
        private val key: String,
        private val defaultValue: Any?,
    ) {
        suspend fun run(): Any? {
            val encrypted: Boolean = appDataStore.isEncrypted(fileName)
            val dataStore = appDataStore.dataStore.getPreference(fileName, encrypted)
            // The preference key type follows the class of the stored value.
            val valueType: KClass<*> = String::class
            // valueType is fixed to String::class, so this branch always builds a string key; with
            // this value, no other branch and not the throw is taken.
            val preferenceKey: Preferences.Key<*> = when (valueType) {
                Int::class -> intPreferencesKey(key)
                Double::class -> doublePreferencesKey(key)
                String::class -> stringPreferencesKey(key)
                Boolean::class -> booleanPreferencesKey(key)
                Float::class -> floatPreferencesKey(key)
                Long::class -> longPreferencesKey(key)
                Set::class -> stringSetPreferencesKey(key)
                else -> throw IllegalArgumentException("${String::class} has not being handled")
            }
            @Suppress("UNCHECKED_CAST")
            val valueFlow = dataStore.readOrDefault(preferenceKey as Preferences.Key<Any?>, defaultValue)
            val ioDispatcher = appDataStore.schedulerProvider.io()
            val valueFlowOnIo = valueFlow.flowOn(ioDispatcher)
            // flowOn moves the upstream read onto the IO dispatcher, and first() takes the current
            // value and then stops collecting.
            val value = valueFlowOnIo.first()
            // A null read returns defaultValue; for the caller above, that default is null as
            // well.
            if (value == null) {
                return defaultValue
            }
            return value
        }
    }
}
