package signin;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in: a Play services sign-in result parcel under a renamed name; it carries a status code. */
public class ConsentResponse implements Parcelable {
    public final int statusCode;

    public ConsentResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
    }

    public static final Creator<ConsentResponse> CREATOR = new Creator<ConsentResponse>() {
        @Override
        public ConsentResponse createFromParcel(Parcel source) {
            return new ConsentResponse(source.readInt());
        }

        @Override
        public ConsentResponse[] newArray(int size) {
            return new ConsentResponse[size];
        }
    };
}
