/*
 * A parcelable FlyerColor whose CREATOR rebuilds an instance from a code string followed by an
 * alpha float.
 */
package app.livestream8;

import android.os.Parcel;
import android.os.Parcelable;

/** A colour code with its alpha, as the flyer colours of {@link GamificationLevel} hold it. */
public final class ColorEntity extends GamificationLevel.FlyerColor {
    public static final Parcelable.Creator<ColorEntity> CREATOR = new Parcelable.Creator<ColorEntity>() {
        public ColorEntity createFromParcel(Parcel parcel) {
            // Reads the code first and then the alpha, so whatever writes the parcel must write
            // them in the same order.
            return new ColorEntity(parcel.readString(), parcel.readFloat());
        }

        public ColorEntity[] newArray(int size) {
            return new ColorEntity[size];
        }
    };

    public ColorEntity(String code, float alpha) {
        super(code, alpha);
    }
}
