/*
 * Represents a named asset with a URL and a type, read from JSON by Gson and passable between
 * Android components as a Parcelable. The parcel form is three strings in the order name, url,
 * type; writeToParcel writes them and LiveAssetCreator reads them back in that order, which is
 * also the three-argument constructor's parameter order.
 */
package app.livestream.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MojLiveAsset implements Parcelable {

    /**
     * Android's Parcelable mechanism finds this static CREATOR field by name to rebuild instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<MojLiveAsset> CREATOR = new LiveAssetCreator();

    @SerializedName("name")
    private final String name;

    @SerializedName("type")
    private final String type;

    @SerializedName("url")
    private final String url;

    public static final class LiveAssetCreator implements Parcelable.Creator<MojLiveAsset> {
        @Override
        public MojLiveAsset createFromParcel(Parcel parcel) {
            // The three readString calls run left to right, so they must stay in the order
            // writeToParcel writes; swapping two would silently swap the values, since all three
            // are strings.
            return new MojLiveAsset(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public MojLiveAsset[] newArray(int i) {
            return new MojLiveAsset[i];
        }
    }

    public MojLiveAsset(String name, String url, String type) {
        this.name = name;
        this.url = url;
        this.type = type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MojLiveAsset)) {
            return false;
        }
        MojLiveAsset mojLiveAsset = (MojLiveAsset) obj;
        return Intrinsics.areEqual(this.name, mojLiveAsset.name) && Intrinsics.areEqual(this.url, mojLiveAsset.url) && Intrinsics.areEqual(this.type, mojLiveAsset.type);
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public int hashCode() {
        return ((((this.name == null ? 0 : this.name.hashCode()) * 31) + (this.url == null ? 0 : this.url.hashCode())) * 31) + (this.type != null ? this.type.hashCode() : 0);
    }

    public String toString() {
        // The printed label is "LiveAsset(", not the class name, so log searches must use that
        // label.
        return "LiveAsset(name=" + this.name + ", url=" + this.url + ", type=" + this.type + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.url);
        parcel.writeString(this.type);
    }

    /**
     * Yields an instance whose three fields are all null.
     */
    public MojLiveAsset() {
        this(null, null, null);
    }
}
