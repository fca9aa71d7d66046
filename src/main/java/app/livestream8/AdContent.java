/*
 * Holds one ad as an immutable tree of value objects that can be sent between Android components
 * through a Parcel. The top record carries a network name, a bidding record, a meta string, an
 * optional feed position and the ad object to show. Each type writes its fields to the parcel in a
 * fixed order, and its Creator reads them back in exactly that order. Parents hand the same parcel
 * to their children, so the whole tree is flattened into one sequential stream. Nullable parts are
 * preceded by an int flag and lists by their size, and equality and hashing compare field values
 * throughout.
 */
package app.livestream8;

import android.os.Parcel;
import android.os.Parcelable;

import app.di.ParcelListReader;
import app.event2.EventUtilsKt;
import app.story.viewcoroutines.FragmentTransactionFactory;
import app.collections.LocaleTextFormatter;
import app.lists.ListHashCombiner;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import unnamed.StringBuilderFactory;
import unnamed.SurveyHelper;
import util2.FloatHashUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Top of the tree; every part except positionInFeed is required and checked non-null in the
 * constructor.
 */
public final class AdContent implements Parcelable {

    @NotNull
    public final String adNetwork;

    @NotNull
    public final AdsBiddingInfoEntity adsBiddingInfoEntity;

    @NotNull
    public final String meta;

    /**
     * Nullable; it travels through the parcel behind a presence flag, so null survives a round
     * trip instead of turning into 0.
     */
    @Nullable
    public final Integer positionInFeed;

    @NotNull
    public final AdObjectEntity adObjectEntity;

    /**
     * Parcel finds this static field by its name when rebuilding instances, so it must stay
     * public, static and called CREATOR; each nested type follows the same rule.
     */
    @NotNull
    public static final Parcelable.Creator<AdContent> CREATOR = new Creator();

    /**
     * Pairs the banner to show with an optional launch action; only the action may be absent.
     */
    public static final class AdObjectEntity implements Parcelable {

        @NotNull
        public final BannerMediaEntity bannerMedia;

        @Nullable
        public final LaunchActionEntity launchAction;

        @NotNull
        public static final Parcelable.Creator<AdContent.AdObjectEntity> CREATOR = new Creator();

        public static final class BannerMediaEntity implements Parcelable {

            @NotNull
            public final String bannerUrl;

            @NotNull
            public final String mediaType;
            public final int height;
            public final int width;
            /**
             * Stored as given; nothing here derives it from width and height, so it is carried as
             * its own value.
             */
            public final float aspectRatio;

            @NotNull
            public static final Parcelable.Creator<AdContent.AdObjectEntity.BannerMediaEntity> CREATOR = new Creator();

            /**
             * Parameter order differs from field order: aspect ratio, then height, width, URL and
             * media type. The Creator passes values in this order, so swapping the two int
             * arguments would silently swap height and width.
             */
            public BannerMediaEntity(float f, int i, int i2, @NotNull String str, @NotNull String str2) {
                Intrinsics.checkNotNullParameter(str, "bannerUrl");
                Intrinsics.checkNotNullParameter(str2, "mediaType");
                this.bannerUrl = str;
                this.mediaType = str2;
                this.height = i;
                this.width = i2;
                this.aspectRatio = f;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj instanceof AdContent.AdObjectEntity.BannerMediaEntity) {
                    AdContent.AdObjectEntity.BannerMediaEntity bannerMediaEntity = (AdContent.AdObjectEntity.BannerMediaEntity) obj;
                    if (Intrinsics.areEqual(this.bannerUrl, bannerMediaEntity.bannerUrl) && Intrinsics.areEqual(this.mediaType, bannerMediaEntity.mediaType)) {
                        if (this.height == bannerMediaEntity.height) {
                            if (this.width == bannerMediaEntity.width) {
                                // Float.compare is used instead of == so that NaN equals NaN and
                                // 0.0f differs from -0.0f, which keeps equals consistent with the
                                // floatToIntBits value used in hashCode.
                                if (Float.compare(this.aspectRatio, bannerMediaEntity.aspectRatio) == 0) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public int hashCode() {
                int hashCombine = SurveyHelper.hashCombine(this.mediaType, this.bannerUrl.hashCode() * 31, 31);
                // Folds the same five fields that equals compares. For example, if the string step
                // yields 10, with height 2, width 3 and aspect ratio 0.0f (bits 0), the result is
                // ((10 + 2) * 31 + 3) * 31 + 0 = 11625; int overflow wraps silently.
                return Float.floatToIntBits(this.aspectRatio) + ((((hashCombine + this.height) * 31) + this.width) * 31);
            }

            @NotNull
            @Override
            public String toString() {
                StringBuilder sb = StringBuilderFactory.create("BannerMediaEntity(bannerUrl=");
                sb.append(this.bannerUrl);
                sb.append(", mediaType=");
                sb.append(this.mediaType);
                sb.append(", height=");
                sb.append(this.height);
                sb.append(", width=");
                sb.append(this.width);
                sb.append(", aspectRatio=");
                return EventUtilsKt.appendFloatChar(sb, this.aspectRatio, ')');
            }

            @Override
            public int describeContents() {
                // Zero declares that the flattened form holds no file descriptors; none of these
                // types writes any.
                return 0;
            }

            @Override
            public void writeToParcel(@NotNull android.os.Parcel parcel, int i) {
                Intrinsics.checkNotNullParameter(parcel, "out");
                parcel.writeString(this.bannerUrl);
                parcel.writeString(this.mediaType);
                parcel.writeInt(this.height);
                parcel.writeInt(this.width);
                parcel.writeFloat(this.aspectRatio);
            }

            @NotNull
            public final String getBannerUrl() {
                return this.bannerUrl;
            }

            @NotNull
            public final String getMediaType() {
                return this.mediaType;
            }

            public final float getAspectRatio() {
                return this.aspectRatio;
            }

            public final int getHeight() {
                return this.height;
            }

            public final int getWidth() {
                return this.width;
            }

            public static final class Creator implements android.os.Parcelable.Creator {
                @NotNull
                @Override
                public final Object createFromParcel(@NotNull Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    String readString = parcel.readString();
                    String readString2 = parcel.readString();
                    // The first int read is height and the second is width, matching the write
                    // order above.
                    int readInt = parcel.readInt();
                    int readInt2 = parcel.readInt();
                    float readFloat = parcel.readFloat();
                    return new AdContent.AdObjectEntity.BannerMediaEntity(readFloat, readInt, readInt2, readString, readString2);
                }

                @NotNull
                @Override
                public final Object[] newArray(int i) {
                    // Lets Parcel build typed arrays of this class; the slots start out null.
                    return new AdContent.AdObjectEntity.BannerMediaEntity[i];
                }
            }
        }

        /**
         * Four required strings describing what happens when the ad is opened; topMarginPc is kept
         * as text and not parsed here.
         */
        public static final class LaunchActionEntity implements Parcelable {

            @NotNull
            public final String type;

            @NotNull
            public final String webUrl;

            @NotNull
            public final String topMarginPc;

            @NotNull
            public final String openIn;

            @NotNull
            public static final Parcelable.Creator<AdContent.AdObjectEntity.LaunchActionEntity> CREATOR = new Creator();

            public LaunchActionEntity(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4) {
                com.appsflyer.internal.e_2.c(str, "type", str2, "webUrl", str3, "topMarginPc", str4, "openIn");
                this.type = str;
                this.webUrl = str2;
                this.topMarginPc = str3;
                this.openIn = str4;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj instanceof AdContent.AdObjectEntity.LaunchActionEntity) {
                    AdContent.AdObjectEntity.LaunchActionEntity launchActionEntity = (AdContent.AdObjectEntity.LaunchActionEntity) obj;
                    if (Intrinsics.areEqual(this.type, launchActionEntity.type) && Intrinsics.areEqual(this.webUrl, launchActionEntity.webUrl) && Intrinsics.areEqual(this.topMarginPc, launchActionEntity.topMarginPc) && Intrinsics.areEqual(this.openIn, launchActionEntity.openIn)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public int hashCode() {
                int hashCombine = SurveyHelper.hashCombine(this.webUrl, this.type.hashCode() * 31, 31);
                // Uses all four fields that equals compares, starting from type, so equal actions
                // always hash alike.
                return this.openIn.hashCode() + SurveyHelper.hashCombine(this.topMarginPc, hashCombine, 31);
            }

            @NotNull
            @Override
            public String toString() {
                StringBuilder sb = StringBuilderFactory.create("LaunchActionEntity(type=");
                sb.append(this.type);
                sb.append(", webUrl=");
                sb.append(this.webUrl);
                sb.append(", topMarginPc=");
                sb.append(this.topMarginPc);
                sb.append(", openIn=");
                return FragmentTransactionFactory.concatWithChar(sb, this.openIn, ')');
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@NotNull android.os.Parcel parcel, int i) {
                Intrinsics.checkNotNullParameter(parcel, "out");
                parcel.writeString(this.type);
                parcel.writeString(this.webUrl);
                parcel.writeString(this.topMarginPc);
                parcel.writeString(this.openIn);
            }

            @NotNull
            public final String getType() {
                return this.type;
            }

            @NotNull
            public final String getWebUrl() {
                return this.webUrl;
            }

            @NotNull
            public final String getTopMarginPc() {
                return this.topMarginPc;
            }

            @NotNull
            public final String getOpenIn() {
                return this.openIn;
            }

            public static final class Creator implements android.os.Parcelable.Creator {
                @NotNull
                @Override
                public final Object createFromParcel(@NotNull Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Java evaluates arguments left to right, so the four reads fill type, webUrl,
                    // topMarginPc and openIn in the order writeToParcel wrote them.
                    return new AdContent.AdObjectEntity.LaunchActionEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                }

                @NotNull
                @Override
                public final Object[] newArray(int i) {
                    return new AdContent.AdObjectEntity.LaunchActionEntity[i];
                }
            }
        }

        public AdObjectEntity(@NotNull AdContent.AdObjectEntity.BannerMediaEntity bannerMediaEntity, @Nullable AdContent.AdObjectEntity.LaunchActionEntity launchActionEntity) {
            Intrinsics.checkNotNullParameter(bannerMediaEntity, "bannerMedia");
            this.bannerMedia = bannerMediaEntity;
            this.launchAction = launchActionEntity;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof AdContent.AdObjectEntity) {
                AdContent.AdObjectEntity adObjectEntity = (AdContent.AdObjectEntity) obj;
                // areEqual is null-safe, so two objects that both lack a launch action compare
                // equal.
                if (Intrinsics.areEqual(this.bannerMedia, adObjectEntity.bannerMedia) && Intrinsics.areEqual(this.launchAction, adObjectEntity.launchAction)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = this.bannerMedia.hashCode() * 31;
            AdContent.AdObjectEntity.LaunchActionEntity launchActionEntity = this.launchAction;
            // A missing action adds 0. For example, a banner hash of 5 gives 5 * 31 = 155 with no
            // action, or 164 with an action hashing to 9.
            return hashCode + (launchActionEntity == null ? 0 : launchActionEntity.hashCode());
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder sb = StringBuilderFactory.create("AdObjectEntity(bannerMedia=");
            sb.append(this.bannerMedia);
            sb.append(", launchAction=");
            // StringBuilder prints a null action as the text null.
            sb.append(this.launchAction);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull android.os.Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The banner is always present, so it is written inline with no flag. Only the action
            // gets the 0/1 marker that the Creator checks.
            this.bannerMedia.writeToParcel(parcel, i);
            AdContent.AdObjectEntity.LaunchActionEntity launchActionEntity = this.launchAction;
            if (launchActionEntity == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                launchActionEntity.writeToParcel(parcel, i);
            }
        }

        @NotNull
        public final BannerMediaEntity getBannerMedia() {
            return this.bannerMedia;
        }

        @Nullable
        public final LaunchActionEntity getLaunchAction() {
            return this.launchAction;
        }

        public static final class Creator implements android.os.Parcelable.Creator {
            @NotNull
            @Override
            public final Object createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                AdContent.AdObjectEntity.LaunchActionEntity loaderlaunchActionEntity;
                // The banner must be read first because it was written first; the int that follows
                // decides whether a LaunchActionEntity comes next or the action is null.
                AdContent.AdObjectEntity.BannerMediaEntity bannerMediaEntity = (AdContent.AdObjectEntity.BannerMediaEntity) AdContent.AdObjectEntity.BannerMediaEntity.CREATOR.createFromParcel(parcel);
                if (parcel.readInt() == 0) {
                    loaderlaunchActionEntity = null;
                } else {
                    loaderlaunchActionEntity = (AdContent.AdObjectEntity.LaunchActionEntity) AdContent.AdObjectEntity.LaunchActionEntity.CREATOR.createFromParcel(parcel);
                }
                return new AdContent.AdObjectEntity(bannerMediaEntity, loaderlaunchActionEntity);
            }

            @NotNull
            @Override
            public final Object[] newArray(int i) {
                return new AdContent.AdObjectEntity[i];
            }
        }
    }

    /**
     * Bidding data for one ad: four identifier strings, a float cpm, a delivery type, a meta
     * string, and lists of click URLs, impression URLs and key/value pairs.
     */
    public static final class AdsBiddingInfoEntity implements Parcelable {

        @NotNull
        public final String adId;

        @NotNull
        public final String adsUuid;

        @NotNull
        public final String campaignId;

        @NotNull
        public final String adUnit;

        @NotNull
        public final List<ClickUrlEntity> clickUrls;
        public final float cpm;

        @NotNull
        public final String deliveryType;

        @NotNull
        public final List<ImpressionUrlEntity> impressionUrls;

        @NotNull
        public final List<KvPairEntity> kvPairs;

        @NotNull
        public final String meta;

        @NotNull
        public static final Parcelable.Creator<AdContent.AdsBiddingInfoEntity> CREATOR = new Creator();

        /**
         * One key mapped to a list of strings, so a single key can carry several values.
         */
        public static final class KvPairEntity implements Parcelable {

            @NotNull
            public final String key;

            @NotNull
            public final List<String> value;

            @NotNull
            public static final Parcelable.Creator<AdContent.AdsBiddingInfoEntity.KvPairEntity> CREATOR = new Creator();

            public KvPairEntity(@NotNull String str, @NotNull List<String> list) {
                Intrinsics.checkNotNullParameter(str, "key");
                Intrinsics.checkNotNullParameter(list, "value");
                this.key = str;
                this.value = list;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj instanceof AdContent.AdsBiddingInfoEntity.KvPairEntity) {
                    AdContent.AdsBiddingInfoEntity.KvPairEntity kvPairEntity = (AdContent.AdsBiddingInfoEntity.KvPairEntity) obj;
                    if (Intrinsics.areEqual(this.key, kvPairEntity.key) && Intrinsics.areEqual(this.value, kvPairEntity.value)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Key hash times 31 plus the list hash. For example, key "a" (97) with an empty
                // list (hash 1 by the List contract) gives 97 * 31 + 1 = 3008.
                return this.value.hashCode() + (this.key.hashCode() * 31);
            }

            @NotNull
            @Override
            public String toString() {
                StringBuilder sb = StringBuilderFactory.create("KvPairEntity(key=");
                sb.append(this.key);
                sb.append(", value=");
                return LocaleTextFormatter.appendWithSeparator(sb, this.value, ')');
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@NotNull android.os.Parcel parcel, int i) {
                Intrinsics.checkNotNullParameter(parcel, "out");
                parcel.writeString(this.key);
                // The list is read back with createStringArrayList as a new ArrayList, so a
                // round-tripped pair still equals the original through element-wise List equality.
                parcel.writeStringList(this.value);
            }

            @NotNull
            public final String getKey() {
                return this.key;
            }

            @NotNull
            public final List<String> getValue() {
                return this.value;
            }

            public static final class Creator implements android.os.Parcelable.Creator {
                @NotNull
                @Override
                public final Object createFromParcel(@NotNull Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Left-to-right evaluation reads the key before the list, matching the write
                    // order.
                    return new AdContent.AdsBiddingInfoEntity.KvPairEntity(parcel.readString(), parcel.createStringArrayList());
                }

                @NotNull
                @Override
                public final Object[] newArray(int i) {
                    return new AdContent.AdsBiddingInfoEntity.KvPairEntity[i];
                }
            }
        }

        /**
         * The parameter order is not the field order: cpm first, then adId, adsUuid, campaignId,
         * adUnit, deliveryType and meta, then the three lists. Callers and the Creator must pass
         * values in this order.
         */
        public AdsBiddingInfoEntity(float f, @NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4, @NotNull String str5, @NotNull String str6, @NotNull List<ClickUrlEntity> clickUrlEntities, @NotNull List<ImpressionUrlEntity> impressionUrlEntities, ArrayList<KvPairEntity> kvPairEntities) {
            Intrinsics.checkNotNullParameter(str, "adId");
            Intrinsics.checkNotNullParameter(str2, "adsUuid");
            Intrinsics.checkNotNullParameter(str3, "campaignId");
            Intrinsics.checkNotNullParameter(str4, "adUnit");
            Intrinsics.checkNotNullParameter(clickUrlEntities, "clickUrls");
            Intrinsics.checkNotNullParameter(str5, "deliveryType");
            Intrinsics.checkNotNullParameter(impressionUrlEntities, "impressionUrls");
            Intrinsics.checkNotNullParameter(str6, "meta");
            this.adId = str;
            this.adsUuid = str2;
            this.campaignId = str3;
            this.adUnit = str4;
            this.clickUrls = clickUrlEntities;
            this.cpm = f;
            this.deliveryType = str5;
            this.impressionUrls = impressionUrlEntities;
            // The lists are stored as passed, without a copy, and the getters return these same
            // references.
            this.kvPairs = kvPairEntities;
            this.meta = str6;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof AdContent.AdsBiddingInfoEntity) {
                AdContent.AdsBiddingInfoEntity adsBiddingInfoEntity = (AdContent.AdsBiddingInfoEntity) obj;
                // Compares all ten fields; cpm uses Float.compare for the same NaN and signed-zero
                // reasons as elsewhere.
                if (Intrinsics.areEqual(this.adId, adsBiddingInfoEntity.adId) && Intrinsics.areEqual(this.adsUuid, adsBiddingInfoEntity.adsUuid) && Intrinsics.areEqual(this.campaignId, adsBiddingInfoEntity.campaignId) && Intrinsics.areEqual(this.adUnit, adsBiddingInfoEntity.adUnit) && Intrinsics.areEqual(this.clickUrls, adsBiddingInfoEntity.clickUrls) && Float.compare(this.cpm, adsBiddingInfoEntity.cpm) == 0 && Intrinsics.areEqual(this.deliveryType, adsBiddingInfoEntity.deliveryType) && Intrinsics.areEqual(this.impressionUrls, adsBiddingInfoEntity.impressionUrls) && Intrinsics.areEqual(this.kvPairs, adsBiddingInfoEntity.kvPairs) && Intrinsics.areEqual(this.meta, adsBiddingInfoEntity.meta)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCombine = SurveyHelper.hashCombine(this.adUnit, SurveyHelper.hashCombine(this.campaignId, SurveyHelper.hashCombine(this.adsUuid, this.adId.hashCode() * 31, 31), 31), 31);
            // Folds every field in the same order equals compares them, from adId through meta,
            // each step scaled by 31. Lists contribute their element-based hash, so two records
            // with equal contents hash alike.
            return this.meta.hashCode() + ListHashCombiner.combine(this.kvPairs, ListHashCombiner.combine(this.impressionUrls, SurveyHelper.hashCombine(this.deliveryType, FloatHashUtils.hashCombine(this.cpm, ListHashCombiner.combine(this.clickUrls, hashCombine, 31), 31), 31), 31), 31);
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder sb = StringBuilderFactory.create("AdsBiddingInfoEntity(adId=");
            sb.append(this.adId);
            sb.append(", adsUuid=");
            sb.append(this.adsUuid);
            sb.append(", campaignId=");
            sb.append(this.campaignId);
            sb.append(", adUnit=");
            sb.append(this.adUnit);
            sb.append(", clickUrls=");
            sb.append(this.clickUrls);
            sb.append(", cpm=");
            sb.append(this.cpm);
            sb.append(", deliveryType=");
            sb.append(this.deliveryType);
            sb.append(", impressionUrls=");
            sb.append(this.impressionUrls);
            sb.append(", kvPairs=");
            sb.append(this.kvPairs);
            sb.append(", meta=");
            return FragmentTransactionFactory.concatWithChar(sb, this.meta, ')');
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull android.os.Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The write order defines the format: four IDs, click URLs, cpm, deliveryType,
            // impression URLs, key/value pairs, and meta last.
            parcel.writeString(this.adId);
            parcel.writeString(this.adsUuid);
            parcel.writeString(this.campaignId);
            parcel.writeString(this.adUnit);
            List<ClickUrlEntity> list = this.clickUrls;
            // Each list is written as its size followed by its elements inline, with no
            // per-element null flag; an empty list writes only 0.
            parcel.writeInt(list.size());
            for (ClickUrlEntity clickUrlEntity : list) {
                clickUrlEntity.writeToParcel(parcel, i);
            }
            parcel.writeFloat(this.cpm);
            parcel.writeString(this.deliveryType);
            List<ImpressionUrlEntity> list2 = this.impressionUrls;
            parcel.writeInt(list2.size());
            for (ImpressionUrlEntity impressionUrlEntity : list2) {
                impressionUrlEntity.writeToParcel(parcel, i);
            }
            List<KvPairEntity> list3 = this.kvPairs;
            parcel.writeInt(list3.size());
            for (KvPairEntity kvPairEntity : list3) {
                kvPairEntity.writeToParcel(parcel, i);
            }
            // Meta comes last, so the final readString in the Creator is the one that consumes it.
            parcel.writeString(this.meta);
        }

        @NotNull
        public final String getAdId() {
            return this.adId;
        }

        @NotNull
        public final String getAdsUuid() {
            return this.adsUuid;
        }

        @NotNull
        public final String getCampaignId() {
            return this.campaignId;
        }

        @NotNull
        public final String getAdUnit() {
            return this.adUnit;
        }

        @NotNull
        public final List<ClickUrlEntity> getClickUrls() {
            return this.clickUrls;
        }

        public final float getCpm() {
            return this.cpm;
        }

        @NotNull
        public final String getDeliveryType() {
            return this.deliveryType;
        }

        @NotNull
        public final List<ImpressionUrlEntity> getImpressionUrls() {
            return this.impressionUrls;
        }

        @NotNull
        public final List<KvPairEntity> getKvPairs() {
            return this.kvPairs;
        }

        @NotNull
        public final String getMeta() {
            return this.meta;
        }

        public static final class Creator implements android.os.Parcelable.Creator {
            @NotNull
            @Override
            public final Object createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                int readInt = parcel.readInt();
                // A negative size from a corrupt parcel makes the ArrayList constructor throw
                // IllegalArgumentException; with a valid size, the != loop stops exactly after
                // that many elements.
                ArrayList arrayList = new ArrayList(readInt);
                int i = 0;
                int i2 = 0;
                // each call reads one element into the list and returns the next index
                while (i2 != readInt) {
                    i2 = ParcelListReader.addParcelable(AdContent.ClickUrlEntity.CREATOR, parcel, arrayList, i2, 1);
                }
                // Read here because cpm sits between the click list and deliveryType in the
                // stream.
                float readFloat = parcel.readFloat();
                String readString5 = parcel.readString();
                int readInt2 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt2);
                int i3 = 0;
                while (i3 != readInt2) {
                    i3 = ParcelListReader.addParcelable(AdContent.ImpressionUrlEntity.CREATOR, parcel, arrayList2, i3, 1);
                }
                int readInt3 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt3);
                // Reuses the counter i, declared at the top and still 0 here, for the key/value
                // list.
                while (i != readInt3) {
                    i = ParcelListReader.addParcelable(AdContent.AdsBiddingInfoEntity.KvPairEntity.CREATOR, parcel, arrayList3, i, 1);
                }
                // Reorders the values into the constructor's parameter order. The last argument's
                // readString runs after all three lists are read, so it picks up meta, the final
                // value written.
                return new AdContent.AdsBiddingInfoEntity(readFloat, readString, readString2, readString3, readString4, readString5, parcel.readString(), arrayList, arrayList2, arrayList3);
            }

            @NotNull
            @Override
            public final Object[] newArray(int i) {
                return new AdContent.AdsBiddingInfoEntity[i];
            }
        }
    }

    /**
     * A URL together with the method to use for it. It has the same shape as ImpressionUrlEntity
     * but is a separate type, so a click entry never equals an impression entry with identical
     * fields.
     */
    public static final class ClickUrlEntity implements Parcelable {

        @NotNull
        public final String method;

        @NotNull
        public final String url;

        @NotNull
        public static final Parcelable.Creator<AdContent.ClickUrlEntity> CREATOR = new Creator();

        public ClickUrlEntity(@NotNull String str, @NotNull String str2) {
            Intrinsics.checkNotNullParameter(str, "method");
            Intrinsics.checkNotNullParameter(str2, "url");
            this.method = str;
            this.url = str2;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof AdContent.ClickUrlEntity) {
                AdContent.ClickUrlEntity clickUrlEntity = (AdContent.ClickUrlEntity) obj;
                if (Intrinsics.areEqual(this.method, clickUrlEntity.method) && Intrinsics.areEqual(this.url, clickUrlEntity.url)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Method hash times 31 plus URL hash. For example, method "a" (97) and URL "b" (98)
            // give 97 * 31 + 98 = 3105.
            return this.url.hashCode() + (this.method.hashCode() * 31);
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder sb = StringBuilderFactory.create("ClickUrlEntity(method=");
            sb.append(this.method);
            sb.append(", url=");
            return FragmentTransactionFactory.concatWithChar(sb, this.url, ')');
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull android.os.Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.method);
            parcel.writeString(this.url);
        }

        @NotNull
        public final String getMethod() {
            return this.method;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        public static final class Creator implements android.os.Parcelable.Creator {
            @NotNull
            @Override
            public final Object createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Arguments are evaluated left to right, so the first string read is the method
                // and the second is the URL.
                return new AdContent.ClickUrlEntity(parcel.readString(), parcel.readString());
            }

            @NotNull
            @Override
            public final Object[] newArray(int i) {
                return new AdContent.ClickUrlEntity[i];
            }
        }
    }

    /**
     * A tracking URL together with its method; it is parcelled and compared exactly like
     * ClickUrlEntity.
     */
    public static final class ImpressionUrlEntity implements Parcelable {

        @NotNull
        public final String method;

        @NotNull
        public final String url;

        @NotNull
        public static final Parcelable.Creator<AdContent.ImpressionUrlEntity> CREATOR = new Creator();

        public ImpressionUrlEntity(@NotNull String str, @NotNull String str2) {
            Intrinsics.checkNotNullParameter(str, "method");
            Intrinsics.checkNotNullParameter(str2, "url");
            this.method = str;
            this.url = str2;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof AdContent.ImpressionUrlEntity) {
                AdContent.ImpressionUrlEntity impressionUrlEntity = (AdContent.ImpressionUrlEntity) obj;
                if (Intrinsics.areEqual(this.method, impressionUrlEntity.method) && Intrinsics.areEqual(this.url, impressionUrlEntity.url)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.url.hashCode() + (this.method.hashCode() * 31);
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder sb = StringBuilderFactory.create("ImpressionUrlEntity(method=");
            sb.append(this.method);
            sb.append(", url=");
            return FragmentTransactionFactory.concatWithChar(sb, this.url, ')');
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull android.os.Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.method);
            parcel.writeString(this.url);
        }

        @NotNull
        public final String getMethod() {
            return this.method;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        public static final class Creator implements android.os.Parcelable.Creator {
            @NotNull
            @Override
            public final Object createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new AdContent.ImpressionUrlEntity(parcel.readString(), parcel.readString());
            }

            @NotNull
            @Override
            public final Object[] newArray(int i) {
                return new AdContent.ImpressionUrlEntity[i];
            }
        }
    }

    /**
     * The parameter order matches both the field order and the parcel order; position is the only
     * argument allowed to be null.
     */
    public AdContent(@NotNull String str, @NotNull AdsBiddingInfoEntity adsBiddingInfoEntity, @NotNull String str2, @Nullable Integer num, @NotNull AdObjectEntity adObjectEntity) {
        Intrinsics.checkNotNullParameter(str, "adNetwork");
        Intrinsics.checkNotNullParameter(adsBiddingInfoEntity, "adsBiddingInfoEntity");
        Intrinsics.checkNotNullParameter(str2, "meta");
        Intrinsics.checkNotNullParameter(adObjectEntity, "adObjectEntity");
        this.adNetwork = str;
        this.adsBiddingInfoEntity = adsBiddingInfoEntity;
        this.meta = str2;
        this.positionInFeed = num;
        this.adObjectEntity = adObjectEntity;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AdContent) {
            AdContent adContent = (AdContent) obj;
            if (Intrinsics.areEqual(this.adNetwork, adContent.adNetwork) && Intrinsics.areEqual(this.adsBiddingInfoEntity, adContent.adsBiddingInfoEntity) && Intrinsics.areEqual(this.meta, adContent.meta) && Intrinsics.areEqual(this.positionInFeed, adContent.positionInFeed) && Intrinsics.areEqual(this.adObjectEntity, adContent.adObjectEntity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.adNetwork.hashCode() * 31) + this.adsBiddingInfoEntity.hashCode()) * 31;
        int hashCombine = SurveyHelper.hashCombine(this.meta, hashCode, 31);
        Integer num = this.positionInFeed;
        // Starts as (adNetwork hash * 31 + bidding hash) * 31, then folds in meta. If that step
        // yields H, a null position gives H * 31 plus the ad object's hash, and position 7 gives
        // (H + 7) * 31 plus that hash.
        return this.adObjectEntity.hashCode() + ((hashCombine + (num == null ? 0 : num.hashCode())) * 31);
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("BannerAdEntity(adNetwork=");
        sb.append(this.adNetwork);
        sb.append(", adsBiddingInfoEntity=");
        sb.append(this.adsBiddingInfoEntity);
        sb.append(", meta=");
        sb.append(this.meta);
        sb.append(", positionInFeed=");
        sb.append(this.positionInFeed);
        sb.append(", adObjectEntity=");
        sb.append(this.adObjectEntity);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull android.os.Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Order here is network, bidding record, meta, position flag and value, ad object. The
        // Creator consumes the stream in the same sequence.
        parcel.writeString(this.adNetwork);
        // The bidding record writes its own fields inline into the same parcel with no presence
        // flag, since it is never null.
        this.adsBiddingInfoEntity.writeToParcel(parcel, i);
        parcel.writeString(this.meta);
        // a null position is written as a single 0, otherwise a 1 followed by the value
        Integer num = this.positionInFeed;
        int i2;
        if (num == null) {
            i2 = 0;
        } else {
            parcel.writeInt(1);
            i2 = num;
        }
        parcel.writeInt(i2);
        this.adObjectEntity.writeToParcel(parcel, i);
    }

    @NotNull
    public final String getAdNetwork() {
        return this.adNetwork;
    }

    @NotNull
    public final AdsBiddingInfoEntity getAdsBiddingInfoEntity() {
        return this.adsBiddingInfoEntity;
    }

    @NotNull
    public final String getMeta() {
        return this.meta;
    }

    @Nullable
    public final Integer getPositionInFeed() {
        return this.positionInFeed;
    }

    @NotNull
    public final AdObjectEntity getAdObjectEntity() {
        return this.adObjectEntity;
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @NotNull
        @Override
        public final Object createFromParcel(@NotNull Parcel parcel) {
            AdContent bannerAdEntity;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments strictly left to right, which is what makes this
            // single expression read the stream in write order. A flag of 0 yields a null position
            // without reading a value; any other flag reads one more int.
            bannerAdEntity = new AdContent(parcel.readString(), AdsBiddingInfoEntity.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), AdObjectEntity.CREATOR.createFromParcel(parcel));
            return bannerAdEntity;
        }

        @NotNull
        @Override
        public final Object[] newArray(int i) {
            return new AdContent[i];
        }
    }
}
