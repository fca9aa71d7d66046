/*
 * Records a live feed view as an analytics event. The constructor derives hostStatus from the
 * analytics info, takes screenMode from a shared default, checks every required string for null
 * and stores the values. Gson then writes the annotated fields as JSON under the camelCase keys
 * given in @SerializedName. equals, hashCode and toString cover all fields, including the
 * transient analytics info that Gson leaves out. meta is the only reference field allowed to be
 * null.
 */
package app.livestream.analytics;

import com.google.gson.annotations.SerializedName;
import livestream.analytics.LiveStreamAnalyticsInfo;
import livestream.config.AppConstants;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SurveyHelper;

public final class LiveFeedViewEventModel extends LiveStreamUserEventBase {

  /**
   * Final and transient: Gson does not write it, yet hashCode and equals process it first and
   * toString prints it.
   */
  public transient final LiveStreamAnalyticsInfo liveStreamAnalyticsInfo;

  @SerializedName("entityId")
  private final String entityId;

  @SerializedName("entityType")
  private final String entityType;

  @SerializedName("hostId")
  private final String hostId;

  @SerializedName("memberId")
  private final String memberId;

  @SerializedName("hostStatus")
  private final String hostStatus;

  @SerializedName("duration")
  private final long duration;

  @SerializedName("referrerSource")
  private final String referrerSource;

  @SerializedName("referrerComponent")
  private final String referrerComponent;

  @SerializedName("entityNumber")
  private final int entityNumber;

  @SerializedName("liveSessionId")
  private final String liveSessionId;

  @SerializedName("l0StreamId")
  private final String l0StreamId;

  @SerializedName("meta")
  private final String meta;

  @SerializedName("currentScreen")
  private final String currentScreen;

  @SerializedName("postId")
  private final String postId;

  @SerializedName("deviceId")
  private final String deviceId;

  @SerializedName("networkType")
  private final String networkType;

  /**
   * The only non-final serialized field. Nothing in this class reassigns it after the constructor
   * sets it to the shared default, and hashCode dereferences it, so it must stay non-null.
   */
  @SerializedName("screenMode")
  private String screenMode;

  public LiveFeedViewEventModel(
      LiveStreamAnalyticsInfo liveStreamAnalyticsInfo,
      String entityId,
      String entityType,
      String hostId,
      String memberId,
      long duration,
      String referrerSource,
      String referrerComponent,
      int entityNumber,
      String liveSessionId,
      String l0StreamId,
      String meta,
      String currentScreen,
      String postId,
      String deviceId,
      String networkType) {
    // The constructor reads liveStreamAnalyticsInfo before its own null check, so a null info
    // fails with a plain NullPointerException on the hostStatus line, if the base constructor has
    // not already failed, rather than through the named check.
    super(liveStreamAnalyticsInfo, 916);
    // hostStatus is captured once as a string here, so any later change to the info's hostStatus
    // does not alter this event's JSON, equals or hash.
    String hostStatus = liveStreamAnalyticsInfo.hostStatus.toString();
    // Every instance starts with AppConstants.defaultScreenMode; callers cannot choose a different
    // value through this constructor.
    String screenMode = AppConstants.defaultScreenMode;
    Intrinsics.checkNotNullParameter(liveStreamAnalyticsInfo, "liveStreamAnalyticsInfo");
    Intrinsics.checkNotNullParameter(entityId, "entityId");
    Intrinsics.checkNotNullParameter(entityType, "entityType");
    Intrinsics.checkNotNullParameter(hostId, "hostId");
    Intrinsics.checkNotNullParameter(memberId, "memberId");
    Intrinsics.checkNotNullParameter(hostStatus, "hostStatus");
    Intrinsics.checkNotNullParameter(referrerSource, "referrerSource");
    Intrinsics.checkNotNullParameter(referrerComponent, "referrerComponent");
    Intrinsics.checkNotNullParameter(liveSessionId, "liveSessionId");
    Intrinsics.checkNotNullParameter(l0StreamId, "l0StreamId");
    Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
    Intrinsics.checkNotNullParameter(postId, "postId");
    Intrinsics.checkNotNullParameter(deviceId, "deviceId");
    Intrinsics.checkNotNullParameter(networkType, "networkType");
    // Checking the two derived values catches a hostStatus.toString() result or default screen
    // mode that is null, not just null arguments.
    Intrinsics.checkNotNullParameter(screenMode, "screenMode");
    this.liveStreamAnalyticsInfo = liveStreamAnalyticsInfo;
    this.entityId = entityId;
    this.entityType = entityType;
    this.hostId = hostId;
    this.memberId = memberId;
    this.hostStatus = hostStatus;
    this.duration = duration;
    this.referrerSource = referrerSource;
    this.referrerComponent = referrerComponent;
    this.entityNumber = entityNumber;
    this.liveSessionId = liveSessionId;
    this.l0StreamId = l0StreamId;
    // meta is stored without a null check, unlike every other string.
    this.meta = meta;
    this.currentScreen = currentScreen;
    this.postId = postId;
    this.deviceId = deviceId;
    this.networkType = networkType;
    this.screenMode = screenMode;
  }


    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, starting from the info's hash.
        // The info is dereferenced directly, and the constructor's checks keep it non-null.
        int result = liveStreamAnalyticsInfo.hashCode() * 31;
        result = SurveyHelper.hashCombine(entityId, result, 31);
        result = SurveyHelper.hashCombine(entityType, result, 31);
        result = SurveyHelper.hashCombine(hostId, result, 31);
        result = SurveyHelper.hashCombine(memberId, result, 31);
        result = SurveyHelper.hashCombine(hostStatus, result, 31);
        // duration is folded from long to int by XOR of its high and low halves: a duration of
        // 5000 has a zero high half, so it contributes 5000 before the multiply.
        result = (result + (int) (duration ^ (duration >>> 32))) * 31;
        result = SurveyHelper.hashCombine(referrerSource, result, 31);
        result = SurveyHelper.hashCombine(referrerComponent, result, 31);
        result = (result + entityNumber) * 31;
        result = SurveyHelper.hashCombine(liveSessionId, result, 31);
        result = SurveyHelper.hashCombine(l0StreamId, result, 31);
        // Because meta is the one nullable field, a null meta contributes 0 here and the running
        // value r becomes r * 31.
        result = (result + ((meta != null) ? meta.hashCode() : 0)) * 31;
        result = SurveyHelper.hashCombine(currentScreen, result, 31);
        result = SurveyHelper.hashCombine(postId, result, 31);
        result = SurveyHelper.hashCombine(deviceId, result, 31);
        result = SurveyHelper.hashCombine(networkType, result, 31);
        // screenMode is added last with no multiply; it can be dereferenced directly because the
        // constructor rejected a null default.
        return result + screenMode.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LiveFeedViewEventModel(liveStreamAnalyticsInfo=").append(liveStreamAnalyticsInfo).append(", ")
                .append("entityId=").append(entityId).append(", ")
                .append("entityType=").append(entityType).append(", ")
                .append("hostId=").append(hostId).append(", ")
                .append("memberId=").append(memberId).append(", ")
                .append("hostStatus=").append(hostStatus).append(", ")
                .append("duration=").append(duration).append(", ")
                .append("referrerSource=").append(referrerSource).append(", ")
                .append("referrerComponent=").append(referrerComponent).append(", ")
                .append("entityNumber=").append(entityNumber).append(", ")
                .append("liveSessionId=").append(liveSessionId).append(", ")
                .append("l0StreamId=").append(l0StreamId).append(", ")
                .append("meta=").append(meta).append(", ")
                .append("currentScreen=").append(currentScreen).append(", ")
                .append("postId=").append(postId).append(", ")
                .append("deviceId=").append(deviceId).append(", ")
                .append("networkType=").append(networkType).append(", ")
                .append("screenMode=").append(screenMode).append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LiveFeedViewEventModel)) return false;
        LiveFeedViewEventModel that = (LiveFeedViewEventModel) other;
        if (!Intrinsics.areEqual(liveStreamAnalyticsInfo, that.liveStreamAnalyticsInfo)) return false;
        if (!Intrinsics.areEqual(entityId, that.entityId)) return false;
        if (!Intrinsics.areEqual(entityType, that.entityType)) return false;
        if (!Intrinsics.areEqual(hostId, that.hostId)) return false;
        if (!Intrinsics.areEqual(memberId, that.memberId)) return false;
        if (!Intrinsics.areEqual(hostStatus, that.hostStatus)) return false;
        if (duration != that.duration) return false;
        if (!Intrinsics.areEqual(referrerSource, that.referrerSource)) return false;
        if (!Intrinsics.areEqual(referrerComponent, that.referrerComponent)) return false;
        if (entityNumber != that.entityNumber) return false;
        if (!Intrinsics.areEqual(liveSessionId, that.liveSessionId)) return false;
        if (!Intrinsics.areEqual(l0StreamId, that.l0StreamId)) return false;
        // areEqual is null-safe, so two events with null meta still match when every other field
        // matches.
        if (!Intrinsics.areEqual(meta, that.meta)) return false;
        if (!Intrinsics.areEqual(currentScreen, that.currentScreen)) return false;
        if (!Intrinsics.areEqual(postId, that.postId)) return false;
        if (!Intrinsics.areEqual(deviceId, that.deviceId)) return false;
        if (!Intrinsics.areEqual(networkType, that.networkType)) return false;
        return Intrinsics.areEqual(screenMode, that.screenMode);
    }
}
