/*
 * Checks the ListType Gson adapter and the JSONObject helpers in ExtensionKt. With
 * ListTypeSerializer registered, PLAYLIST is written as the string playlist and read back the same
 * way. An unknown string, or a value that is not a string, is read as COLLECTION. The helpers
 * return 0 or null for null and missing keys. isColorString accepts six or eight hex digits after
 * a hash and rejects five digits or a missing hash.
 */
package sharechat.library.cvo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    /**
     * Only ListType gets the custom adapter. Without it, Gson would use its default enum handling.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(ListType.class, new ListTypeSerializer()).create();

    @Test
    public void listTypeRoundTripsAndFallsBackToCollection() {
        assertEquals("\"playlist\"", gson.toJson(ListType.PLAYLIST));
        assertEquals(ListType.PLAYLIST, gson.fromJson(gson.toJson(ListType.PLAYLIST), ListType.class));
        assertEquals(ListType.COLLECTION, gson.fromJson("\"album\"", ListType.class));
        // An object instead of a string also falls back to COLLECTION rather than throwing.
        assertEquals(ListType.COLLECTION, gson.fromJson("{\"a\":1}", ListType.class));
    }

    @Test
    public void extensionsReadMissingAndNullKeysAsDefaults() throws Exception {
        JSONObject json = new JSONObject("{\"n\":null,\"i\":7,\"s\":\"x\"}");
        assertEquals(7, ExtensionKt.getIntValue(json, "i"));
        // An explicit JSON null reads as 0, the same as a missing key.
        assertEquals(0, ExtensionKt.getIntValue(json, "n"));
        assertEquals(0L, ExtensionKt.getLongValue(json, "missing"));
        assertNull(ExtensionKt.getStringValue(json, "n"));
        assertEquals("x", ExtensionKt.getStringValue(json, "s"));
        assertTrue(ExtensionKt.isColorString("#FF00FF"));
        assertTrue(ExtensionKt.isColorString("#80FF00FF"));
        assertFalse(ExtensionKt.isColorString("#FF00F"));
        assertFalse(ExtensionKt.isColorString("FF00FF0"));
    }
}
