package signin;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in: a Play services sign-in result parcel under a renamed name; it carries a status code. */
public class AuthResult implements Parcelable {
    public final int statusCode;

    public AuthResult(int statusCode) {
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

    public static final Creator<AuthResult> CREATOR = new Creator<AuthResult>() {
        @Override
        public AuthResult createFromParcel(Parcel source) {
            return new AuthResult(source.readInt());
        }

        @Override
        public AuthResult[] newArray(int size) {
            return new AuthResult[size];
        }
    };
}
