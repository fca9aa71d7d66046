/*
 * Immutable styling for a paused video overlay: message text and background, typeface, text colour
 * and size, and a pause background, each of which may be null. Equality and hashing cover all six
 * fields.
 */
package app.video.layout2;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import app.event2.EventUtilsKt;

public final class VideoViewStyle {
    public final String message;
    public final Drawable messageBackground;
    public final Typeface typeface;
    public final Integer textColor;
    public final Float textSize;
    public final Integer pauseBackground;

    public VideoViewStyle(String message, Drawable messageBackground, Typeface typeface, Integer textColor, Float textSize, Integer pauseBackground) {
        this.message = message;
        this.messageBackground = messageBackground;
        this.typeface = typeface;
        this.textColor = textColor;
        this.textSize = textSize;
        this.pauseBackground = pauseBackground;
    }

    @Override
    public final String toString() {
        // The text is labelled PauseAsset and lists the fields in declaration order; the last
        // field and the closing parenthesis are passed to EventUtilsKt.appendAndClose, whose
        // result is returned.
        StringBuilder sb3 = new StringBuilder("PauseAsset(message=");
        sb3.append(this.message);
        sb3.append(", messageBackground=");
        sb3.append(this.messageBackground);
        sb3.append(", typeface=");
        sb3.append(this.typeface);
        sb3.append(", textColor=");
        sb3.append(this.textColor);
        sb3.append(", textSize=");
        sb3.append(this.textSize);
        sb3.append(", pauseBackground=");
        return EventUtilsKt.appendAndClose(sb3, this.pauseBackground, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoViewStyle)) {
            return false;
        }
        VideoViewStyle videoViewStyle = (VideoViewStyle) other;
        // Comparisons are null-safe, so two styles with the same fields left null are equal.
        return Intrinsics.areEqual(this.message, videoViewStyle.message) && Intrinsics.areEqual(this.messageBackground, videoViewStyle.messageBackground) && Intrinsics.areEqual(this.typeface, videoViewStyle.typeface) && Intrinsics.areEqual(this.textColor, videoViewStyle.textColor) && Intrinsics.areEqual(this.textSize, videoViewStyle.textSize) && Intrinsics.areEqual(this.pauseBackground, videoViewStyle.pauseBackground);
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        // A 31-multiplier chain in which a null field counts as 0: with only textColor set to 2,
        // the steps give (0 + 2) * 31 = 62, then 62 * 31 = 1922 at the textSize stage, plus 0 for
        // pauseBackground, so 1922; all fields null give 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Drawable drawable = this.messageBackground;
        int hashCode2 = (hashCode + (drawable == null ? 0 : drawable.hashCode())) * 31;
        Typeface typeface = this.typeface;
        int hashCode3 = (hashCode2 + (typeface == null ? 0 : typeface.hashCode())) * 31;
        Integer num = this.textColor;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Float f = this.textSize;
        int hashCode5 = (hashCode4 + (f == null ? 0 : f.hashCode())) * 31;
        Integer num2 = this.pauseBackground;
        return hashCode5 + (num2 != null ? num2.hashCode() : 0);
    }
}
