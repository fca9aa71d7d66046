/*
 * Records a livestream page trigger event for an rnPath. Gson writes the annotated fields as JSON,
 * and equals, hashCode and toString give value semantics over all ten fields. The constructor
 * checks only liveStreamId, liveStreamIndex, referrer and liveSessionId for null and stores the
 * rest as given, so the other six may be null.
 */
package app.livestream.analytics;

import app.events.BaseEvent;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SurveyHelper;

public final class LiveStreamRNPageTrigger extends BaseEvent {

  @SerializedName("livestreamId")
  private final String liveStreamId;

  /**
   * The JSON key differs from the field name here: userId is written as memberId, just as
   * liveStreamIndex is written as livestreamNum and firstLiveStreamId as l0StreamId. Renaming
   * these fields therefore leaves the JSON unchanged.
   */
  @SerializedName("memberId")
  private final String userId;

  @SerializedName("livestreamNum")
  private final String liveStreamIndex;

  @SerializedName("referrer")
  private final String referrer;

  @SerializedName("liveSessionId")
  private final String liveSessionId;

  @SerializedName("l0StreamId")
  private final String firstLiveStreamId;

  @SerializedName("rnPath")
  private final String rnPath;

  @SerializedName("extraMetaKeys")
  private final String extraMetaKeys;

  @SerializedName("extraMetaValues")
  private final String extraMetaValues;

  @SerializedName("status")
  private final String status;

    public LiveStreamRNPageTrigger(String liveStreamId, String userId, String liveStreamIndex,
                                     String referrer, String liveSessionId, String firstLiveStreamId, String rnPath, String extraMetaKeys, String extraMetaValues, String status) {
        super(685892937);
        Intrinsics.checkNotNullParameter(liveStreamId, "liveStreamId");
        Intrinsics.checkNotNullParameter(liveStreamIndex, "liveStreamIndex");
        Intrinsics.checkNotNullParameter(referrer, "referrer");
        Intrinsics.checkNotNullParameter(liveSessionId, "liveSessionId");
        this.liveStreamId = liveStreamId;
        // userId has no null check, so a null userId is stored and later passed to
        // SurveyHelper.hashCombine in hashCode.
        this.userId = userId;
        this.liveStreamIndex = liveStreamIndex;
        this.referrer = referrer;
        this.liveSessionId = liveSessionId;
        this.firstLiveStreamId = firstLiveStreamId;
        this.rnPath = rnPath;
        this.extraMetaKeys = extraMetaKeys;
        this.extraMetaValues = extraMetaValues;
        this.status = status;
    }

    @Override
    public int hashCode() {
        // Starts from liveStreamId, which the constructor keeps non-null, then folds each later
        // field with multiplier 31; each of the five trailing nullable fields adds 0 when it is
        // null.
        int result = liveStreamId.hashCode() * 31;
        result = SurveyHelper.hashCombine(userId, result, 31);
        result = SurveyHelper.hashCombine(liveStreamIndex, result, 31);
        result = SurveyHelper.hashCombine(referrer, result, 31);
        result = SurveyHelper.hashCombine(liveSessionId, result, 31);
        result = (result + ((firstLiveStreamId == null) ? 0 : firstLiveStreamId.hashCode())) * 31;
        result = (result + ((rnPath == null) ? 0 : rnPath.hashCode())) * 31;
        result = (result + ((extraMetaKeys == null) ? 0 : extraMetaKeys.hashCode())) * 31;
        result = (result + ((extraMetaValues == null) ? 0 : extraMetaValues.hashCode())) * 31;
        // The last field is added without a multiply, so a null status leaves the running value
        // unchanged.
        return result + ((status == null) ? 0 : status.hashCode());
    }

    @Override
    public String toString() {
        // Null fields appear as the text null through string concatenation.
        return "LiveStreamRNPageTrigger(liveStreamId=" + liveStreamId + ", "
                + "userId=" + userId + ", "
                + "liveStreamIndex=" + liveStreamIndex + ", "
                + "referrer=" + referrer + ", "
                + "liveSessionId=" + liveSessionId + ", "
                + "firstLiveStreamId=" + firstLiveStreamId + ", "
                + "rnPath=" + rnPath + ", "
                + "extraMetaKeys=" + extraMetaKeys + ", "
                + "extraMetaValues=" + extraMetaValues + ", "
                + "status=" + status + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LiveStreamRNPageTrigger)) return false;
        LiveStreamRNPageTrigger that = (LiveStreamRNPageTrigger) other;
        // areEqual is null-safe, so two triggers whose optional fields are both null still match.
        if (!Intrinsics.areEqual(liveStreamId, that.liveStreamId)) return false;
        if (!Intrinsics.areEqual(userId, that.userId)) return false;
        if (!Intrinsics.areEqual(liveStreamIndex, that.liveStreamIndex)) return false;
        if (!Intrinsics.areEqual(referrer, that.referrer)) return false;
        if (!Intrinsics.areEqual(liveSessionId, that.liveSessionId)) return false;
        if (!Intrinsics.areEqual(firstLiveStreamId, that.firstLiveStreamId)) return false;
        if (!Intrinsics.areEqual(rnPath, that.rnPath)) return false;
        if (!Intrinsics.areEqual(extraMetaKeys, that.extraMetaKeys)) return false;
        if (!Intrinsics.areEqual(extraMetaValues, that.extraMetaValues)) return false;
        return Intrinsics.areEqual(status, that.status);
    }
}
