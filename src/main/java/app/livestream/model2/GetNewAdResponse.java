/*
 * Gson model for an ad fetch: an AdsMeta holding an ad icon and a server timestamp, plus a list of
 * BannerAd items. The outer class and the nested AdsMeta each compare, hash and print by all of
 * their fields, so the outer hashCode combines AdsMeta's hash with the list's.
 */
package app.livestream.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetNewAdResponse {

    /**
     * Nested metadata read from the "adsMeta" key; serverTimestamp is a primitive long, so it is
     * compared with == and can never be null, unlike adIcon.
     */
    public static final class AdsMeta {

        @SerializedName(value = "adIcon")
        private String adIcon;

        @SerializedName(value = "serverTimestamp")
        private long serverTimestamp;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdsMeta)) {
                return false;
            }
            AdsMeta adsMeta = (AdsMeta) obj;
            return Intrinsics.areEqual(this.adIcon, adsMeta.adIcon) && this.serverTimestamp == adsMeta.serverTimestamp;
        }

        public final String getAdIcon() {
            return this.adIcon;
        }

        public final long getServerTimestamp() {
            return this.serverTimestamp;
        }

        /**
         * Example: adIcon null and serverTimestamp 5 give 0*31 + Long.hashCode(5) = 5;
         * Long.hashCode folds the high 32 bits into the low ones by XOR, so small values hash to
         * themselves.
         */
        public int hashCode() {
            return ((this.adIcon == null ? 0 : this.adIcon.hashCode()) * 31) + Long.hashCode(this.serverTimestamp);
        }

        public String toString() {
            return "AdsMeta(adIcon=" + this.adIcon + ", serverTimestamp=" + this.serverTimestamp + ')';
        }
    }

    @SerializedName(value = "adsMeta")
    private AdsMeta adsMeta;

    @SerializedName(value = "bannerAds")
    private List<BannerAd> bannerAds;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetNewAdResponse)) {
            return false;
        }
        GetNewAdResponse getNewAdResponse = (GetNewAdResponse) obj;
        return Intrinsics.areEqual(this.adsMeta, getNewAdResponse.adsMeta) && Intrinsics.areEqual(this.bannerAds, getNewAdResponse.bannerAds);
    }

    public final AdsMeta getAdsMeta() {
        return this.adsMeta;
    }

    public final List<BannerAd> getBannerAds() {
        return this.bannerAds;
    }

    public int hashCode() {
        // Weights the AdsMeta hash by 31 and adds the BannerAd list hash, which itself depends on
        // element order, matching the field order that equals checks.
        return (this.adsMeta.hashCode() * 31) + this.bannerAds.hashCode();
    }

    public String toString() {
        return "GetNewAdResponse(adsMeta=" + this.adsMeta + ", bannerAds=" + this.bannerAds + ')';
    }
}
