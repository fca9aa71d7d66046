/*
 * Gson adapter that converts ListType to and from a JSON string, falling back to COLLECTION in
 * either direction when a value cannot be resolved.
 */
package sharechat.library.cvo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ListTypeSerializer implements JsonSerializer<ListType>, JsonDeserializer<ListType> {
    @Override // com.google.gson.JsonDeserializer
    public ListType deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        try {
            // A null element passes null to ListType.Companion.get. Any exception from getAsString
            // or from the lookup yields COLLECTION, for example when a JSON object appears where a
            // string is expected.
            return ListType.Companion.get(jsonElement != null ? jsonElement.getAsString() : null);
        } catch (Exception e) {
            return ListType.COLLECTION;
        }
    }

    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(ListType listType, Type type, JsonSerializationContext jsonSerializationContext) {
        String value;
        // A null ListType and a ListType whose value is null both serialize as the value of
        // COLLECTION.
        if (listType == null || (value = listType.getValue()) == null) {
            value = ListType.COLLECTION.getValue();
        }
        return new JsonPrimitive(value);
    }
}
