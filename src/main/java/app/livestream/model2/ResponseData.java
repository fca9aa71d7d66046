/*
 * Aggregates the live feature configuration returned under one JSON object: each field is a
 * separate config block (battles, gifts, ads, games, league, assets and more) that Gson fills by
 * its serialized key. Most fields have a getter, but xMultiplier, luckyHour, giftStreak, carousels
 * and liveGames are read only by toString, equals and hashCode within this class. All three of
 * those methods walk the same 22 fields in the same order, from battles to
 * onboardingTooltipConfig, and treat a null block as equal to another null and as hash 0.
 */
package app.livestream.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResponseData {

    /**
     * Reference fields stay null when their key is absent from the JSON Gson reads, so each getter
     * may return null.
     */
    @SerializedName(value = "adsOnLive")
    private AdsOnLive adsOnLive;

    @SerializedName(value = "battles")
    private Battles battles;

    /**
     * Typed as List<Object>, so Gson maps each element with its default adapters rather than a
     * model class: a JSON object becomes a map and a JSON number becomes a Double.
     */
    @SerializedName(value = "carousels")
    private List<Object> carousels;
    @SerializedName(value = "creatorToolsBannersConfig")
    private CreatorToolsBannersConfig creatorToolsBannersConfig;
    @SerializedName(value = "customLoginNudges")
    private CustomLoginNudge customLoginNudges;

    @SerializedName(value = "featureFlag")
    private FeatureFlags featureFlag;

    @SerializedName(value = "games")
    private Games games;
    @SerializedName(value = "gamification")
    private Gamification gamification;
    @SerializedName(value = "gifts")
    private GiftsConfig gifts;

    @SerializedName(value = "giftStreak")
    private GiftStreak giftStreak;
    @SerializedName(value = "liveGames")
    private LiveGames liveGames;

    /**
     * The field is named liveLeagueConfig while its type is LiveLeagueConfig2; the serialized key,
     * not the type name, decides which JSON member Gson reads into it.
     */
    @SerializedName(value = "liveLeagueConfig")
    private LiveLeagueConfig2 liveLeagueConfig;

    @SerializedName(value = "luckyHour")
    private LuckyHour luckyHour;
    /**
     * List equality here goes through MojLiveAsset.equals element by element and depends on order.
     */
    @SerializedName(value = "mojLiveAssets")
    private List<MojLiveAsset> mojLiveAssets;

    @SerializedName(value = "monetizedReactions")
    private MonetizedReactionsConfig monetizedReactions;

    @SerializedName(value = "onboardingTooltipConfig")
    private OnBoardingToolTipConfig onboardingTooltipConfig;
    @SerializedName(value = "protoFlags")
    private ProtoFlags protoFlags;

    @SerializedName(value = "rewardedAds")
    private LiveRewardedAdsConfig rewardedAds;

    @SerializedName(value = "themedGiftsConfig")
    private ThemedGiftsConfig themedGiftsConfig;

    @SerializedName(value = "topSupporterDmInvites")
    private TopSupporterDmInvitesConfig topSupporterDmInvites;

    @SerializedName(value = "xMultiplier")
    private XMultiplier xMultiplier;

    @SerializedName(value = "youtubeOverlayConfigs")
    private YouTubeOverlayFeatureConfig youtubeOverlayConfigs;

    public final AdsOnLive getAdsOnLive() {
        return this.adsOnLive;
    }

    public final Battles getBattles() {
        return this.battles;
    }

    public final CreatorToolsBannersConfig getCreatorToolsBannersConfig() {
        return this.creatorToolsBannersConfig;
    }

    public final CustomLoginNudge getCustomLoginNudges() {
        return this.customLoginNudges;
    }

    public final FeatureFlags getFeatureFlag() {
        return this.featureFlag;
    }

    public final Games getGames() {
        return this.games;
    }

    public final Gamification getGamification() {
        return this.gamification;
    }

    public final GiftsConfig getGifts() {
        return this.gifts;
    }

    public final LiveLeagueConfig2 getLiveLeagueConfig() {
        return this.liveLeagueConfig;
    }

    public final List<MojLiveAsset> getMojLiveAssets() {
        return this.mojLiveAssets;
    }

    public final MonetizedReactionsConfig getMonetizedReactions() {
        return this.monetizedReactions;
    }

    public final OnBoardingToolTipConfig getOnboardingTooltipConfig() {
        return this.onboardingTooltipConfig;
    }

    public final ProtoFlags getProtoFlags() {
        return this.protoFlags;
    }

    public final LiveRewardedAdsConfig getRewardedAds() {
        return this.rewardedAds;
    }

    public final ThemedGiftsConfig getThemedGiftsConfig() {
        return this.themedGiftsConfig;
    }

    public final TopSupporterDmInvitesConfig getTopSupporterDmInvites() {
        return this.topSupporterDmInvites;
    }

    public final YouTubeOverlayFeatureConfig getYoutubeOverlayConfigs() {
        return this.youtubeOverlayConfigs;
    }

    /**
     * Prints the prefix "Features(" and labels that differ from several field names, for example
     * featureFlags, customLoginNudge, creatorToolBannersConfig, youTubeOverlayFeatureConfig and
     * giftsConfig, so log output must be matched against these labels rather than the JSON keys.
     * Each block appears through its own toString, and a null block prints as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Features(battles=").append(this.battles);
        sb.append(", xMultiplier=").append(this.xMultiplier);
        sb.append(", featureFlags=").append(this.featureFlag);
        sb.append(", adsOnLive=").append(this.adsOnLive);
        sb.append(", games=").append(this.games);
        sb.append(", customLoginNudge=").append(this.customLoginNudges);
        sb.append(", gamification=").append(this.gamification);
        sb.append(", creatorToolBannersConfig=").append(this.creatorToolsBannersConfig);
        sb.append(", liveLeagueConfig=").append(this.liveLeagueConfig);
        sb.append(", mojLiveAssets=").append(this.mojLiveAssets);
        sb.append(", luckyHour=").append(this.luckyHour);
        sb.append(", youTubeOverlayFeatureConfig=").append(this.youtubeOverlayConfigs);
        sb.append(", giftStreak=").append(this.giftStreak);
        sb.append(", carousels=").append(this.carousels);
        sb.append(", protoFlags=").append(this.protoFlags);
        sb.append(", topSupporterDmInvitesConfig=").append(this.topSupporterDmInvites);
        sb.append(", liveGames=").append(this.liveGames);
        sb.append(", rewardedAds=").append(this.rewardedAds);
        sb.append(", monetizedReactionsConfig=").append(this.monetizedReactions);
        sb.append(", giftsConfig=").append(this.gifts);
        sb.append(", themedGiftsConfig=").append(this.themedGiftsConfig);
        sb.append(", onboardingTooltipConfig=").append(this.onboardingTooltipConfig);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseData)) {
            return false;
        }
        ResponseData responseData = (ResponseData) obj;
        // Compares all 22 fields in the toString order; Intrinsics.areEqual makes each comparison
        // null-safe, and the && chain stops at the first block that differs.
        return Intrinsics.areEqual(this.battles, responseData.battles) && Intrinsics.areEqual(this.xMultiplier, responseData.xMultiplier) && Intrinsics.areEqual(this.featureFlag, responseData.featureFlag) && Intrinsics.areEqual(this.adsOnLive, responseData.adsOnLive) && Intrinsics.areEqual(this.games, responseData.games) && Intrinsics.areEqual(this.customLoginNudges, responseData.customLoginNudges) && Intrinsics.areEqual(this.gamification, responseData.gamification) && Intrinsics.areEqual(this.creatorToolsBannersConfig, responseData.creatorToolsBannersConfig) && Intrinsics.areEqual(this.liveLeagueConfig, responseData.liveLeagueConfig) && Intrinsics.areEqual(this.mojLiveAssets, responseData.mojLiveAssets) && Intrinsics.areEqual(this.luckyHour, responseData.luckyHour) && Intrinsics.areEqual(this.youtubeOverlayConfigs, responseData.youtubeOverlayConfigs) && Intrinsics.areEqual(this.giftStreak, responseData.giftStreak) && Intrinsics.areEqual(this.carousels, responseData.carousels) && Intrinsics.areEqual(this.protoFlags, responseData.protoFlags) && Intrinsics.areEqual(this.topSupporterDmInvites, responseData.topSupporterDmInvites) && Intrinsics.areEqual(this.liveGames, responseData.liveGames) && Intrinsics.areEqual(this.rewardedAds, responseData.rewardedAds) && Intrinsics.areEqual(this.monetizedReactions, responseData.monetizedReactions) && Intrinsics.areEqual(this.gifts, responseData.gifts) && Intrinsics.areEqual(this.themedGiftsConfig, responseData.themedGiftsConfig) && Intrinsics.areEqual(this.onboardingTooltipConfig, responseData.onboardingTooltipConfig);
    }

    public int hashCode() {
        // i receives the last field's hash and stays 0 when onboardingTooltipConfig is null, the
        // same null-as-0 rule the other fields follow inline.
        int i = 0;
        // Each step adds the next field's hash, with null as 0, then multiplies the running total
        // by 31; int overflow wraps. Example: with only onboardingTooltipConfig set, hash 7, every
        // earlier term is 0 and the result is 7; with only themedGiftsConfig set, hash 7, it is
        // multiplied once more and gives 217.
        int hashCode = (this.battles == null ? 0 : this.battles.hashCode()) * 31;
        hashCode = (hashCode + (this.xMultiplier == null ? 0 : this.xMultiplier.hashCode())) * 31;
        hashCode = (hashCode + (this.featureFlag == null ? 0 : this.featureFlag.hashCode())) * 31;
        hashCode = (hashCode + (this.adsOnLive == null ? 0 : this.adsOnLive.hashCode())) * 31;
        hashCode = (hashCode + (this.games == null ? 0 : this.games.hashCode())) * 31;
        hashCode = (hashCode + (this.customLoginNudges == null ? 0 : this.customLoginNudges.hashCode())) * 31;
        hashCode = (hashCode + (this.gamification == null ? 0 : this.gamification.hashCode())) * 31;
        hashCode = (hashCode + (this.creatorToolsBannersConfig == null ? 0 : this.creatorToolsBannersConfig.hashCode())) * 31;
        hashCode = (hashCode + (this.liveLeagueConfig == null ? 0 : this.liveLeagueConfig.hashCode())) * 31;
        hashCode = (hashCode + (this.mojLiveAssets == null ? 0 : this.mojLiveAssets.hashCode())) * 31;
        hashCode = (hashCode + (this.luckyHour == null ? 0 : this.luckyHour.hashCode())) * 31;
        hashCode = (hashCode + (this.youtubeOverlayConfigs == null ? 0 : this.youtubeOverlayConfigs.hashCode())) * 31;
        hashCode = (hashCode + (this.giftStreak == null ? 0 : this.giftStreak.hashCode())) * 31;
        hashCode = (hashCode + (this.carousels == null ? 0 : this.carousels.hashCode())) * 31;
        ProtoFlags protoFlags = this.protoFlags;
        // hashCode2 continues the same running total that hashCode carried through carousels.
        int hashCode2 = (hashCode + (protoFlags != null ? protoFlags.hashCode() : 0)) * 31;
        hashCode2 = (hashCode2 + (this.topSupporterDmInvites == null ? 0 : this.topSupporterDmInvites.hashCode())) * 31;
        hashCode2 = (hashCode2 + (this.liveGames == null ? 0 : this.liveGames.hashCode())) * 31;
        hashCode2 = (hashCode2 + (this.rewardedAds == null ? 0 : this.rewardedAds.hashCode())) * 31;
        hashCode2 = (hashCode2 + (this.monetizedReactions == null ? 0 : this.monetizedReactions.hashCode())) * 31;
        hashCode2 = (hashCode2 + (this.gifts == null ? 0 : this.gifts.hashCode())) * 31;
        hashCode2 = (hashCode2 + (this.themedGiftsConfig == null ? 0 : this.themedGiftsConfig.hashCode())) * 31;
        if (this.onboardingTooltipConfig != null) {
            i = this.onboardingTooltipConfig.hashCode();
        }
        return hashCode2 + i;
    }
}
