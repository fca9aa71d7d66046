/*
 * A Parcelable with no state: writeToParcel writes nothing and createFromParcel reads nothing, so
 * a parcel round trip yields a new, empty instance.
 */
package app.livestream.model2;

import android.os.Parcel;
import android.os.Parcelable;

/** The data part of the pre-go-live config; no caller reads a field of it, so it carries none. */
public final class PreGoLiveDataResponse implements Parcelable {
    public static final Parcelable.Creator<PreGoLiveDataResponse> CREATOR = new Parcelable.Creator<PreGoLiveDataResponse>() {
        public PreGoLiveDataResponse createFromParcel(Parcel parcel) {
            return new PreGoLiveDataResponse();
        }

        public PreGoLiveDataResponse[] newArray(int size) {
            return new PreGoLiveDataResponse[size];
        }
    };

    public int describeContents() {
        // 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
