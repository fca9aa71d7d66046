/*
 * Gson model pairing an emoji key with its Lottie animation JSON, held as a raw string. id has no
 * JSON name, so Gson maps it by field name.
 */
package sharechat.library.cvo;

import com.google.gson.annotations.SerializedName;

public final class LottieEmojiEntity {

    private int id;

    @SerializedName("key")
    private String key = "";

    @SerializedName("lottieJson")
    private String lottieJson = "";

    public final int getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getLottieJson() {
        return this.lottieJson;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setKey(String str) {
        this.key = str;
    }

    public final void setLottieJson(String str) {
        this.lottieJson = str;
    }
}
