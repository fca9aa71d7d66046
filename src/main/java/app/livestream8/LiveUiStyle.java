/*
 * Parcelable style description with an optional two-colour gradient, optional border, shadow and
 * text colours, and an optional title and icon URL. writeToParcel and UiConfigEntityCreator must
 * agree on one fixed layout. For each of the four nested objects, an int presence flag (0 absent,
 * 1 present) comes first, followed by that object's own data, and the two strings come last.
 * GradientColors uses the same writer/creator pairing with two mandatory colours and no flags.
 * Adding or reordering a field means changing both writer and creator in the same order.
 */
package app.livestream8;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class LiveUiStyle implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<LiveUiStyle> CREATOR = new UiConfigEntityCreator();

    public final ColorEntity border;

    public final GradientColors gradient;

    public final String iconUrl;

    public final ColorEntity shadow;

    public final ColorEntity textColor;

    public final String title;

    public static final class GradientColors implements Parcelable {

        public static final Parcelable.Creator<GradientColors> CREATOR = new GradientEntityCreator();

        public final ColorEntity endColor;

        public final ColorEntity startColor;

        /**
         * Both colours are required, which is why writeToParcel below writes them without presence
         * flags.
         */
        public GradientColors(ColorEntity startColor, ColorEntity endColor) {
            Intrinsics.checkNotNullParameter(startColor, "startColor");
            Intrinsics.checkNotNullParameter(endColor, "endColor");
            this.startColor = startColor;
            this.endColor = endColor;
        }

        /**
         * Returning 0 declares that no file descriptors are written into the parcel.
         */
        public final int describeContents() {
            return 0;
        }

        public final int hashCode() {
            return this.endColor.hashCode() + (this.startColor.hashCode() * 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("Gradient(startColor=");
            sb.append(this.startColor);
            sb.append(", endColor=");
            sb.append(this.endColor);
            sb.append(")");
            return sb.toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GradientColors)) {
                return false;
            }
            GradientColors gradientColors = (GradientColors) obj;
            return Intrinsics.areEqual(this.startColor, gradientColors.startColor) && Intrinsics.areEqual(this.endColor, gradientColors.endColor);
        }

        /**
         * Writes the start colour, then the end colour, with no presence flags. The creator reads
         * them back in that same order.
         */
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            this.startColor.writeToParcel(parcel, i);
            this.endColor.writeToParcel(parcel, i);
        }

        public static final class GradientEntityCreator implements Parcelable.Creator {
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Parcelable.Creator<ColorEntity> creator;
                // Java evaluates arguments left to right, so the first read fills startColor and
                // the second fills endColor, matching the write order. The assignment inside the
                // first argument only keeps the creator for the second read.
                return new GradientColors((creator = ColorEntity.CREATOR).createFromParcel(parcel), creator.createFromParcel(parcel));
            }

            /**
             * Per the Parcelable contract, returns a typed array of the given size with every slot
             * null.
             */
            public final Object[] newArray(int i) {
                return new GradientColors[i];
            }
        }
    }

    /**
     * All six fields are null. equals treats matching nulls as equal and hashCode counts them as
     * 0, so two empty styles are equal and both hash to 0.
     */
    public LiveUiStyle() {
        this(null, null, null, null, null, null);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UiConfigEntity(gradient=");
        sb.append(this.gradient);
        sb.append(", border=");
        sb.append(this.border);
        sb.append(", shadow=");
        sb.append(this.shadow);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", iconUrl=");
        return sb.append(this.iconUrl).append(")").toString();
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveUiStyle)) {
            return false;
        }
        LiveUiStyle liveUiStyle = (LiveUiStyle) obj;
        return Intrinsics.areEqual(this.gradient, liveUiStyle.gradient) && Intrinsics.areEqual(this.border, liveUiStyle.border) && Intrinsics.areEqual(this.shadow, liveUiStyle.shadow) && Intrinsics.areEqual(this.textColor, liveUiStyle.textColor) && Intrinsics.areEqual(this.title, liveUiStyle.title) && Intrinsics.areEqual(this.iconUrl, liveUiStyle.iconUrl);
    }

    /**
     * Same 31-based fold in the order gradient, border, shadow, textColor, title, iconUrl, with 0
     * for each null. For example, if only iconUrl is set, the hash is just iconUrl.hashCode(),
     * since every earlier term is 0.
     */
    public final int hashCode() {
        GradientColors gradientColors = this.gradient;
        int withGradient = (gradientColors == null ? 0 : gradientColors.hashCode()) * 31;
        ColorEntity border = this.border;
        int withBorder = (withGradient + (border == null ? 0 : border.hashCode())) * 31;
        ColorEntity shadow = this.shadow;
        int withShadow = (withBorder + (shadow == null ? 0 : shadow.hashCode())) * 31;
        ColorEntity textColor = this.textColor;
        int withTextColor = (withShadow + (textColor == null ? 0 : textColor.hashCode())) * 31;
        String title = this.title;
        int withTitle = (withTextColor + (title == null ? 0 : title.hashCode())) * 31;
        String iconUrl = this.iconUrl;
        return withTitle + (iconUrl != null ? iconUrl.hashCode() : 0);
    }

    /**
     * For each nullable object, writes 0 to mark absence, or 1 followed by that object's data. The
     * strings need no flag because Parcel.writeString accepts null and readString returns it.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        GradientColors gradientColors = this.gradient;
        if (gradientColors == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            gradientColors.writeToParcel(parcel, i);
        }
        ColorEntity border = this.border;
        if (border == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            border.writeToParcel(parcel, i);
        }
        ColorEntity shadow = this.shadow;
        if (shadow == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            shadow.writeToParcel(parcel, i);
        }
        ColorEntity textColor = this.textColor;
        if (textColor == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            textColor.writeToParcel(parcel, i);
        }
        // The strings come after all flagged objects, matching the two trailing readString calls
        // in the creator.
        parcel.writeString(this.title);
        parcel.writeString(this.iconUrl);
    }

    public LiveUiStyle(GradientColors gradient, ColorEntity border, ColorEntity shadow, ColorEntity textColor, String title, String iconUrl) {
        this.gradient = gradient;
        this.border = border;
        this.shadow = shadow;
        this.textColor = textColor;
        this.title = title;
        this.iconUrl = iconUrl;
    }

    public static final class UiConfigEntityCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Relies on left-to-right argument evaluation, so each readInt is followed at once by
            // its object read, in the writer's order. The textColor test is written as != 0 with
            // swapped branches, but it picks the same outcome as the other three tests.
            return new LiveUiStyle(parcel.readInt() == 0 ? null : GradientColors.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : ColorEntity.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : ColorEntity.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? ColorEntity.CREATOR.createFromParcel(parcel) : null, parcel.readString(), parcel.readString());
        }

        public final Object[] newArray(int i) {
            return new LiveUiStyle[i];
        }
    }
}
