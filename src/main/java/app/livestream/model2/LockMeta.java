/*
 * Holds lock metadata as Gson reads it: badge and lock-icon URLs, an optional minimum level id, a
 * display text and a nested Sticker made of a colour and a text. Every field is nullable,
 * including minLevelId as a boxed Integer. equals, hashCode and toString in both classes cover all
 * fields with null counting as hash 0, so an instance with every field null hashes to 0.
 */
package app.livestream.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LockMeta {
    /**
     * Nested label pair from the "sticker" key; LockMeta's equals and hashCode call into this
     * class, so two locks match only when their stickers match by colour and text.
     */
    public static final class Sticker {
        @SerializedName("color")
        private String color;

        @SerializedName("text")
        private String text;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Sticker)) {
                return false;
            }
            Sticker sticker = (Sticker) obj;
            return Intrinsics.areEqual(this.color, sticker.color) && Intrinsics.areEqual(this.text, sticker.text);
        }

        public final String getColor() {
            return this.color;
        }

        public final String getText() {
            return this.text;
        }

        public int hashCode() {
            // Example: color null and text "a" give 0*31 + "a".hashCode() = 97.
            return ((this.color == null ? 0 : this.color.hashCode()) * 31) + (this.text != null ? this.text.hashCode() : 0);
        }

        public String toString() {
            return "Sticker(color=" + this.color + ", text=" + this.text + ')';
        }
    }

    @SerializedName("badgeUrl")
    private String badgeUrl;

    @SerializedName("lockIconUrl")
    private String lockIconUrl;

    /**
     * Boxed Integer, so it can be null as well as 0; hashCode maps null to 0, the same as Integer
     * 0's hash, so a null and a 0 level hash alike yet are not equal.
     */
    @SerializedName("minLevelId")
    private Integer minLevelId;

    @SerializedName("sticker")
    private Sticker sticker;

    @SerializedName("text")
    private String text;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LockMeta)) {
            return false;
        }
        LockMeta lockMeta = (LockMeta) obj;
        return Intrinsics.areEqual(this.badgeUrl, lockMeta.badgeUrl) && Intrinsics.areEqual(this.lockIconUrl, lockMeta.lockIconUrl) && Intrinsics.areEqual(this.minLevelId, lockMeta.minLevelId) && Intrinsics.areEqual(this.sticker, lockMeta.sticker) && Intrinsics.areEqual(this.text, lockMeta.text);
    }

    public final String getBadgeUrl() {
        return this.badgeUrl;
    }

    public final String getLockIconUrl() {
        return this.lockIconUrl;
    }

    public final Integer getMinLevelId() {
        return this.minLevelId;
    }

    public final Sticker getSticker() {
        return this.sticker;
    }

    public final String getText() {
        return this.text;
    }

    public int hashCode() {
        // Folds the five fields in declaration order with multiplier 31, null counting as 0; with
        // only text = "a" set, every earlier term is 0 and the result is 97.
        return ((((((((this.badgeUrl == null ? 0 : this.badgeUrl.hashCode()) * 31) + (this.lockIconUrl == null ? 0 : this.lockIconUrl.hashCode())) * 31) + (this.minLevelId == null ? 0 : this.minLevelId.hashCode())) * 31) + (this.sticker == null ? 0 : this.sticker.hashCode())) * 31) + (this.text != null ? this.text.hashCode() : 0);
    }

    public String toString() {
        return "LockMeta(badgeUrl=" + this.badgeUrl + ", lockIconUrl=" + this.lockIconUrl + ", minLevelId=" + this.minLevelId + ", sticker=" + this.sticker + ", text=" + this.text + ')';
    }
}
