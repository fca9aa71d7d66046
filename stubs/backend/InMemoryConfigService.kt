// Stand-in for the remote config server, which can't be had: it answers with each key of its seed, the
// JSON object in stubs/data/remote_config.json (none: the app runs on its defaults), or in the app's files
// folder's remote_config.json where a run puts its own.
package backend

import android.content.Context
import com.google.gson.JsonParser
import java.io.File

class InMemoryConfigService(private val context: Context) {
    /** Each key's value as JSON text. */
    fun fetchConfig(): Map<String, String> {
        val own = File(context.filesDir, SEED)
        val seed = if (own.exists()) own.readText()
        else InMemoryConfigService::class.java.getResourceAsStream("/stubdata/$SEED")!!.bufferedReader().readText()
        return JsonParser.parseString(seed).asJsonObject.entrySet().associate { it.key to it.value.toString() }
    }

    companion object {
        const val SEED = "remote_config.json"
    }
}
