/*
 * Gson model of a gift mapping: a JsonObject of gift names, an id and a version, each bound to the
 * JSON key of the same name.
 */
package sharechat.library.cvo;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public final class GiftMappingEntity {
    @SerializedName("giftNames")
    private JsonObject giftNames = new JsonObject();

    @SerializedName("id")
    private String id = "-1";

    @SerializedName("version")
    private long version;

    public final JsonObject getGiftNames() {
        return this.giftNames;
    }

    public final String getId() {
        return this.id;
    }

    public final long getVersion() {
        return this.version;
    }

    public final void setGiftNames(JsonObject jsonObject) {
        this.giftNames = jsonObject;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setVersion(long version) {
        this.version = version;
    }
}
