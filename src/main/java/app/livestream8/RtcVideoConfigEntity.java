/*
 * Immutable wrapper around one flag for instant media rendering, with value equality and a
 * toString that names the flag.
 */
package app.livestream8;

import unnamed.ComposeValuesKt;
import unnamed.TextBuilderKt;

public final class RtcVideoConfigEntity {
    public final boolean enableInstantMediaRendering;

    public RtcVideoConfigEntity(boolean enableInstantMediaRendering) {
        this.enableInstantMediaRendering = enableInstantMediaRendering;
    }

    public final String toString() {
        StringBuilder sb = TextBuilderKt.create("RtcVideoConfigEntity(enableInstantMediaRendering=");
        // Completes the text with the flag value and a closing parenthesis.
        return ComposeValuesKt.appendBoolAndChar(sb, enableInstantMediaRendering, ')');
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RtcVideoConfigEntity)) return false;
        RtcVideoConfigEntity rtcVideoConfigEntity = (RtcVideoConfigEntity) other;
        if (this.enableInstantMediaRendering != rtcVideoConfigEntity.enableInstantMediaRendering)
            return false;
        return true;
    }

    public final int hashCode() {
        boolean z = this.enableInstantMediaRendering;
        // Maps true to 1 and false to 0, so equal flags hash alike and the two states never
        // collide.
        if (z) {
            return 1;
        }
        return 0;
    }
}
