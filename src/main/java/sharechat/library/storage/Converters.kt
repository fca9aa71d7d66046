package sharechat.library.storage

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import events.EventTypeBase
import sharechat.library.cvo.LiveItem
import sharechat.library.cvo.MojEventType

/** Column forms of the model types: JSON as text, event types by name. */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromJsonObject(value: JsonObject?): String? = value?.toString()

    @TypeConverter
    fun toJsonObject(value: String?): JsonObject? = value?.let { JsonParser.parseString(it).asJsonObject }

    @TypeConverter
    fun fromEventType(value: EventTypeBase?): String? = value?.name

    /** A name that no known event type has reads as null. */
    @TypeConverter
    fun toEventType(value: String?): EventTypeBase? = MojEventType.typeList.firstOrNull { it.name == value }

    @TypeConverter
    fun fromLiveItem(value: LiveItem?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toLiveItem(value: String?): LiveItem? = value?.let { gson.fromJson(it, LiveItem::class.java) }
}
