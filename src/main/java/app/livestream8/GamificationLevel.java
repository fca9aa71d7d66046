/*
 * Parcelable value describing a flyer style: an image string plus start, end and optional shimmer
 * colours, each colour being a code string with a float alpha. writeToParcel and the nested
 * creators form a pair that must handle fields in exactly the same order: image, start colour, end
 * colour, then a 0/1 presence marker followed by the shimmer colour only when the marker is 1.
 * Equality and hashing treat a missing shimmer colour as its own value that contributes 0 to the
 * hash.
 */
package app.livestream8;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.event2.EventUtilsKt;
import unnamed.TextBuilderKt;

public final class GamificationLevel implements Parcelable {
    public static final Creator<GamificationLevel> CREATOR = new GifterFlyerCreator();
    public final FlyerColor endColor;
    public final String image;
    public final FlyerColor shimmerColor;
    public final FlyerColor startColor;

    /**
     * image, startColor and endColor must be non-null; shimmerColor may be null, and equals,
     * hashCode and writeToParcel each allow for that.
     */
    public GamificationLevel(String image, FlyerColor startColor, FlyerColor endColor, FlyerColor shimmerColor) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(startColor, "startColor");
        Intrinsics.checkNotNullParameter(endColor, "endColor");
        this.image = image;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shimmerColor = shimmerColor;
    }

    public final String toString() {
        StringBuilder sb = TextBuilderKt.create("GifterFlyerEntity(image=");
        sb.append(this.image);
        sb.append(", startColor=");
        sb.append(this.startColor);
        sb.append(", endColor=");
        sb.append(this.endColor);
        sb.append(", shimmerColor=");
        sb.append(this.shimmerColor);
        sb.append(')');
        return sb.toString();
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GamificationLevel)) return false;
        GamificationLevel gamificationLevel = (GamificationLevel) other;
        if (!Intrinsics.areEqual(this.image, gamificationLevel.image)) return false;
        if (!Intrinsics.areEqual(this.startColor, gamificationLevel.startColor)) return false;
        if (!Intrinsics.areEqual(this.endColor, gamificationLevel.endColor)) return false;
        if (!Intrinsics.areEqual(this.shimmerColor, gamificationLevel.shimmerColor)) return false;
        return true;
    }

    public final int hashCode() {
        int hashCode = this.image.hashCode();
        int hashCode2 = this.startColor.hashCode();
        int hashCode3 = this.endColor.hashCode();
        FlyerColor flyerColor = this.shimmerColor;
        // Computes ((image * 31 + start) * 31 + end) * 31 + shimmer, with a null shimmer colour
        // counting as 0.
        return ((((hashCode3 + ((hashCode2 + (hashCode * 31)) * 31)) * 31) + (flyerColor == null ? 0 : flyerColor.hashCode())));
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.image);
        this.startColor.writeToParcel(parcel, i);
        this.endColor.writeToParcel(parcel, i);
        FlyerColor flyerColor = this.shimmerColor;
        // A lone 0 marker stands for no shimmer colour; the reader checks this int before deciding
        // whether a colour follows.
        if (flyerColor == null) {
            parcel.writeInt(0);
            return;
        }
        // Marker 1 tells createFromParcel that a serialised colour follows.
        parcel.writeInt(1);
        flyerColor.writeToParcel(parcel, i);
    }

    public static final class GifterFlyerCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, which is what makes the reads line up
            // with writeToParcel: string, two colours, marker, then the optional colour. A null
            // string read from the parcel would fail the constructor's image check.
            return new GamificationLevel(parcel.readString(), FlyerColor.CREATOR.createFromParcel(parcel), FlyerColor.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : FlyerColor.CREATOR.createFromParcel(parcel));
        }

        public final Object[] newArray(int i) {
            // Returns an array of nulls of length i, as Parcelable.Creator expects when
            // unparcelling arrays.
            return new GamificationLevel[i];
        }
    }

    /**
     * A colour given as a code string and a float alpha, Parcelable in its own right with the
     * write and read order code then alpha.
     */
    public static class FlyerColor implements Parcelable {
        public static final Creator<FlyerColor> CREATOR = new FlyerColorCreator();
        public final float alpha;
        public final String code;

        public FlyerColor(String code, float alpha) {
            Intrinsics.checkNotNullParameter(code, "code");
            this.code = code;
            this.alpha = alpha;
        }

        public final int describeContents() {
            return 0;
        }

        public final String toString() {
            StringBuilder sb = TextBuilderKt.create("Color(code=");
            sb.append(this.code);
            sb.append(", alpha=");
            return EventUtilsKt.appendFloatChar(sb, this.alpha, ')');
        }

        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FlyerColor)) return false;
            FlyerColor flyerColor = (FlyerColor) other;
            if (!Intrinsics.areEqual(this.code, flyerColor.code)) return false;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // keeps equals in step with the bit-based hash below.
            if (Float.compare(this.alpha, flyerColor.alpha) != 0) return false;
            return true;
        }

        public final int hashCode() {
            // Uses the raw float bits, so for example alpha 1.0f adds 0x3F800000 to
            // code.hashCode() * 31.
            return (this.code.hashCode() * 31) + Float.floatToIntBits(this.alpha);
        }

        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // code is written before alpha, and FlyerColorCreator reads them back in the same
            // order.
            parcel.writeString(this.code);
            parcel.writeFloat(this.alpha);
        }

        public static final class FlyerColorCreator implements Creator {
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new FlyerColor(parcel.readString(), parcel.readFloat());
            }

            public final Object[] newArray(int i) {
                return new FlyerColor[i];
            }
        }
    }
}
