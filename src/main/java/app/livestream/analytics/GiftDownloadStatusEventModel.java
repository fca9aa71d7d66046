/*
 * Records the outcome of downloading a gift's asset as an analytics event. The constructor checks
 * the required strings for null and copies the arguments. Gson then writes the annotated fields as
 * JSON under the snake_case keys named in each @SerializedName, and equals, hashCode and toString
 * give the event value semantics over every field. The two analytics info objects go to the base
 * constructor and are also kept here as transient fields, so Gson skips them while equals,
 * hashCode and toString still use them. The INR value, category name, both positions and the tag
 * have no constructor parameter.
 */
package app.livestream.analytics;

import com.google.gson.annotations.SerializedName;
import livestream.analytics.LiveFeedAnalyticsInfo;
import livestream.analytics.LiveStreamAnalyticsInfo;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SurveyHelper;
import util2.FloatHashUtils;

public final class GiftDownloadStatusEventModel extends LiveStreamEventBase {

  /**
   * Public and non-final, so reassigning it after the event is placed in a hash-based collection
   * changes hashCode and can leave the entry unreachable; transient keeps Gson from writing it.
   */
  public transient LiveStreamAnalyticsInfo liveStreamAnalyticsInfo;
  public transient LiveFeedAnalyticsInfo liveFeedAnalyticsInfo;

  @SerializedName("user_role")
  private final String role;

  @SerializedName("referrer_component")
  private final String referrer;

  @SerializedName("current_screen")
  private final String currentScreen;

  @SerializedName("gift_id")
  private final String giftId;

  @SerializedName("gift_name")
  private final String giftName;

  /**
   * A primitive float, so it is always written to the JSON, unlike the nullable Float that
   * follows.
   */
  @SerializedName("gift_cheers_value")
  private final float giftCheersValue;

  /**
   * Final and set to null by the only constructor, so it stays null, as do giftCategoryName,
   * giftPosition, giftCategoryPosition and giftTag; with Gson's default settings, null fields are
   * left out of the JSON.
   */
  @SerializedName("gift_inr_value")
  private final Float giftInrValue;

  @SerializedName("gift_category_name")
  private final String giftCategoryName;

  @SerializedName("gift_position")
  private final Integer giftPosition;

  @SerializedName("gift_category_position")
  private final Integer giftCategoryPosition;

  @SerializedName("gift_quantity")
  private final int quantity;

  @SerializedName("gift_pricing_slab")
  private final int slab;

  @SerializedName("gift_tag")
  private final String giftTag;

  @SerializedName("download_status")
  private final String downloadStatus;

  @SerializedName("status_reason")
  private final String statusReason;

  @SerializedName("attempts")
  private final int attempts;

  @SerializedName("asset_type")
  private final String assetType;

  /**
   * Nothing checks the sign, range or order of this or the download and enqueue times below, so
   * zero or negative values pass through to the JSON unchanged.
   */
  @SerializedName("cache_time")
  private final long cacheTime;

  @SerializedName("source1_download_time")
  private final long source1DownloadTime;

  @SerializedName("source2_download_time")
  private final long source2DownloadTime;

  @SerializedName("source1_enqueue_time")
  private final long source1EnqueueTime;

  @SerializedName("source2_enqueue_time")
  private final long source2EnqueueTime;

  @SerializedName("source1_download_size")
  private final int source1DownloadSize;

  @SerializedName("source2_download_size")
  private final int source2DownloadSize;

  public GiftDownloadStatusEventModel(
      LiveStreamAnalyticsInfo liveStreamAnalyticsInfo,
      LiveFeedAnalyticsInfo liveFeedAnalyticsInfo,
      String role,
      String referrer,
      String currentScreen,
      String giftId,
      String giftName,
      float giftCheersValue,
      int quantity,
      int slab,
      String downloadStatus,
      String statusReason,
      int attempts,
      String assetType,
      long cacheTime,
      long source1DownloadTime,
      long source2DownloadTime,
      long source1EnqueueTime,
      long source2EnqueueTime,
      int source1DownloadSize,
      int source2DownloadSize) {
    // The super call must come first, so both info objects reach the base constructor before the
    // null checks below run.
    super(liveStreamAnalyticsInfo, liveFeedAnalyticsInfo, 782);
    // Each check throws, naming the parameter, when that argument is null; the float, int and long
    // arguments are primitives and need no check.
    Intrinsics.checkNotNullParameter(liveStreamAnalyticsInfo, "liveStreamAnalyticsInfo");
    Intrinsics.checkNotNullParameter(liveFeedAnalyticsInfo, "liveFeedAnalyticsInfo");
    Intrinsics.checkNotNullParameter(role, "role");
    Intrinsics.checkNotNullParameter(referrer, "referrer");
    Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
    Intrinsics.checkNotNullParameter(giftId, "giftId");
    Intrinsics.checkNotNullParameter(giftName, "giftName");
    Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
    Intrinsics.checkNotNullParameter(statusReason, "statusReason");
    Intrinsics.checkNotNullParameter(assetType, "assetType");
    this.liveStreamAnalyticsInfo = liveStreamAnalyticsInfo;
    this.liveFeedAnalyticsInfo = liveFeedAnalyticsInfo;
    this.role = role;
    this.referrer = referrer;
    this.currentScreen = currentScreen;
    this.giftId = giftId;
    this.giftName = giftName;
    this.giftCheersValue = giftCheersValue;
    this.giftInrValue = null;
    this.giftCategoryName = null;
    this.giftPosition = null;
    this.giftCategoryPosition = null;
    this.quantity = quantity;
    this.slab = slab;
    this.giftTag = null;
    this.downloadStatus = downloadStatus;
    this.statusReason = statusReason;
    this.attempts = attempts;
    this.assetType = assetType;
    this.cacheTime = cacheTime;
    this.source1DownloadTime = source1DownloadTime;
    this.source2DownloadTime = source2DownloadTime;
    this.source1EnqueueTime = source1EnqueueTime;
    this.source2EnqueueTime = source2EnqueueTime;
    this.source1DownloadSize = source1DownloadSize;
    this.source2DownloadSize = source2DownloadSize;
  }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, starting from the info's hash.
        // The inline steps add a field's hash to the running value and then multiply, and the
        // helper calls take the running value and 31 as arguments. Reordering the steps changes
        // the result for the same data.
        int result = liveStreamAnalyticsInfo.hashCode() * 31;
        result = LiveEventUtils.combineHash(liveFeedAnalyticsInfo, result, 31);
        result = SurveyHelper.hashCombine(role, result, 31);
        result = SurveyHelper.hashCombine(referrer, result, 31);
        result = SurveyHelper.hashCombine(currentScreen, result, 31);
        result = SurveyHelper.hashCombine(giftId, result, 31);
        result = SurveyHelper.hashCombine(giftName, result, 31);
        result = FloatHashUtils.hashCombineFloat(giftCheersValue, result, 31);
        // A null field contributes 0, so a null giftInrValue turns a running value r into r * 31.
        result = (result + ((giftInrValue == null) ? 0 : giftInrValue.hashCode())) * 31;
        result = (result + ((giftCategoryName == null) ? 0 : giftCategoryName.hashCode())) * 31;
        result = (result + ((giftPosition == null) ? 0 : giftPosition.hashCode())) * 31;
        result = (result + ((giftCategoryPosition == null) ? 0 : giftCategoryPosition.hashCode())) * 31;
        result = (result + quantity) * 31;
        result = (result + slab) * 31;
        result = (result + ((giftTag != null ? giftTag.hashCode() : 0))) * 31;
        result = SurveyHelper.hashCombine(downloadStatus, result, 31);
        result = SurveyHelper.hashCombine(statusReason, result, 31);
        result = (result + attempts) * 31;
        result = SurveyHelper.hashCombine(assetType, result, 31);
        // A long is folded to an int by XOR of its high and low 32 bits, as Long.hashCode does: a
        // cacheTime of 0x100000002 gives 1 ^ 2 = 3, which is then added and multiplied by 31.
        result = (result + (int) (cacheTime ^ (cacheTime >>> 32))) * 31;
        result = (result + (int) (source1DownloadTime ^ (source1DownloadTime >>> 32))) * 31;
        result = (result + (int) (source2DownloadTime ^ (source2DownloadTime >>> 32))) * 31;
        result = (result + (int) (source1EnqueueTime ^ (source1EnqueueTime >>> 32))) * 31;
        result = (result + (int) (source2EnqueueTime ^ (source2EnqueueTime >>> 32))) * 31;
        result = (result + source1DownloadSize) * 31;
        // The last field is added without the trailing multiply, so the result ends on its raw
        // value.
        return result + source2DownloadSize;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Appends each field as name=value in declaration order, including the transient info
        // objects; null fields print as the text null.
        sb.append("GiftDownloadStatusEventModel(liveStreamAnalyticsInfo=")
                .append(liveStreamAnalyticsInfo).append(", ")
                .append("liveFeedAnalyticsInfo=").append(liveFeedAnalyticsInfo).append(", ")
                .append("role=").append(role).append(", ")
                .append("referrer=").append(referrer).append(", ")
                .append("currentScreen=").append(currentScreen).append(", ")
                .append("giftId=").append(giftId).append(", ")
                .append("giftName=").append(giftName).append(", ")
                .append("giftCheersValue=").append(giftCheersValue).append(", ")
                .append("giftInrValue=").append(giftInrValue).append(", ")
                .append("giftCategoryName=").append(giftCategoryName).append(", ")
                .append("giftPosition=").append(giftPosition).append(", ")
                .append("giftCategoryPosition=").append(giftCategoryPosition).append(", ")
                .append("quantity=").append(quantity).append(", ")
                .append("slab=").append(slab).append(", ")
                .append("giftTag=").append(giftTag).append(", ")
                .append("downloadStatus=").append(downloadStatus).append(", ")
                .append("statusReason=").append(statusReason).append(", ")
                .append("attempts=").append(attempts).append(", ")
                .append("assetType=").append(assetType).append(", ")
                .append("cacheTime=").append(cacheTime).append(", ")
                .append("source1DownloadTime=").append(source1DownloadTime).append(", ")
                .append("source2DownloadTime=").append(source2DownloadTime).append(", ")
                .append("source1EnqueueTime=").append(source1EnqueueTime).append(", ")
                .append("source2EnqueueTime=").append(source2EnqueueTime).append(", ")
                .append("source1DownloadSize=").append(source1DownloadSize).append(", ")
                .append("source2DownloadSize=").append(source2DownloadSize).append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof rejects null and every other class, so the comparisons below always have a
        // non-null instance of this type.
        if (!(other instanceof GiftDownloadStatusEventModel)) return false;
        GiftDownloadStatusEventModel that = (GiftDownloadStatusEventModel) other;
        // areEqual treats two nulls as equal and otherwise calls equals, so two instances whose
        // null-only fields are all null still match.
        if (!Intrinsics.areEqual(liveStreamAnalyticsInfo, that.liveStreamAnalyticsInfo)) return false;
        if (!Intrinsics.areEqual(liveFeedAnalyticsInfo, that.liveFeedAnalyticsInfo)) return false;
        if (!Intrinsics.areEqual(role, that.role)) return false;
        if (!Intrinsics.areEqual(referrer, that.referrer)) return false;
        if (!Intrinsics.areEqual(currentScreen, that.currentScreen)) return false;
        if (!Intrinsics.areEqual(giftId, that.giftId)) return false;
        if (!Intrinsics.areEqual(giftName, that.giftName)) return false;
        // Float.compare is used instead of ==, so two NaN values count as equal, while 0.0f and
        // -0.0f do not.
        if (Float.compare(giftCheersValue, that.giftCheersValue) != 0) return false;
        if (!Intrinsics.areEqual(giftInrValue, that.giftInrValue)) return false;
        if (!Intrinsics.areEqual(giftCategoryName, that.giftCategoryName)) return false;
        if (!Intrinsics.areEqual(giftPosition, that.giftPosition)) return false;
        if (!Intrinsics.areEqual(giftCategoryPosition, that.giftCategoryPosition)) return false;
        if (quantity != that.quantity) return false;
        if (slab != that.slab) return false;
        if (!Intrinsics.areEqual(giftTag, that.giftTag)) return false;
        if (!Intrinsics.areEqual(downloadStatus, that.downloadStatus)) return false;
        if (!Intrinsics.areEqual(statusReason, that.statusReason)) return false;
        if (attempts != that.attempts) return false;
        if (!Intrinsics.areEqual(assetType, that.assetType)) return false;
        if (cacheTime != that.cacheTime) return false;
        if (source1DownloadTime != that.source1DownloadTime) return false;
        if (source2DownloadTime != that.source2DownloadTime) return false;
        if (source1EnqueueTime != that.source1EnqueueTime) return false;
        if (source2EnqueueTime != that.source2EnqueueTime) return false;
        if (source1DownloadSize != that.source1DownloadSize) return false;
        return source2DownloadSize == that.source2DownloadSize;
    }
}
