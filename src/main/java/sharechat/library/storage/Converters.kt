/*
 * Lets Room store LiveItem values as Gson JSON text and read them back; a null passes through
 * unchanged in both directions.
 */
package sharechat.library.storage

import androidx.room.TypeConverter
import com.google.gson.Gson
import sharechat.library.cvo.LiveItem

/** Column forms of the model types: a live item as JSON text. */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromLiveItem(value: LiveItem?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toLiveItem(value: String?): LiveItem? = value?.let { gson.fromJson(it, LiveItem::class.java) }
}
