/*
 * Wraps a single caption string, read by Gson from "caption" and passable as a Parcelable; the
 * parcel form is that one string, written by writeToParcel and read back by the creator through
 * the constructor. Equality, hash and toString all depend only on the caption.
 */
package app.livestream.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ShareCaptionResponse implements Parcelable {

    public static final Parcelable.Creator<ShareCaptionResponse> CREATOR = new ShareCaptionResponseCreator();

    public static final class ShareCaptionResponseCreator implements Parcelable.Creator<ShareCaptionResponse> {
        @Override
        public ShareCaptionResponse createFromParcel(Parcel parcel) {
            // A caption written as null comes back as null, since Parcel.readString returns null
            // for a string written with writeString(null).
            return new ShareCaptionResponse(parcel.readString());
        }

        @Override
        public ShareCaptionResponse[] newArray(int i) {
            return new ShareCaptionResponse[i];
        }
    }

    @SerializedName(value = "caption")
    private final String caption;

    public ShareCaptionResponse(String caption) {
        this.caption = caption;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShareCaptionResponse) {
            return Intrinsics.areEqual(this.caption, ((ShareCaptionResponse) obj).caption);
        }
        return false;
    }

    public final String getCaption() {
        return this.caption;
    }

    public int hashCode() {
        // A null caption hashes to 0, and Intrinsics.areEqual in equals makes two null captions
        // equal, so the two methods agree.
        if (this.caption == null) {
            return 0;
        }
        return this.caption.hashCode();
    }

    public String toString() {
        return "ShareCaptionResponse(caption=" + this.caption + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.caption);
    }
}
