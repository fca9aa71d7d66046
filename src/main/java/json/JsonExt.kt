/*
 * Serializes the map into a JsonObject tree, using a new Gson on each call.
 */
package json

import com.google.gson.Gson
import com.google.gson.JsonObject

fun Map<String, *>.toJsonObject(): JsonObject = Gson().toJsonTree(this).asJsonObject
