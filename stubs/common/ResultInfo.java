package common;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in: a Play services sign-in result parcel under a renamed name; it carries a status code. */
public class ResultInfo implements Parcelable {
    public final int statusCode;

    public ResultInfo(int statusCode) {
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

    public static final Creator<ResultInfo> CREATOR = new Creator<ResultInfo>() {
        @Override
        public ResultInfo createFromParcel(Parcel source) {
            return new ResultInfo(source.readInt());
        }

        @Override
        public ResultInfo[] newArray(int size) {
            return new ResultInfo[size];
        }
    };
}
