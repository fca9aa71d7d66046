/*
 * Immutable bundle for one participant: a laser colour string, the participant entity, two
 * supporter lists, a total inflow currency amount, a live stream id, a self supporter position and
 * a rank. Only the two lists are required, and equals compares every field in declaration order
 * through null-tolerant checks.
 */
package app.livestream8;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import unnamed.SurveyHelper;
import unnamed.TextBuilderKt;
import app.event2.EventUtilsKt;
import hashing.ListHashCombiner;

public final class ParticipantWrapper {
    public final List<Supporter> allSupporters;
    public final Integer welveNiaRank;
    public final ParticipantEntity welveNiaParticipant;
    public final String colourOfLaserForCreator;
    public final String participantLiveStreamId;
    public final Integer selfSupporterPosition;
    public final List<Supporter> supporters;
    public final long totalInflowCurrency;

    /**
     * Only supporters and allSupporters are null-checked; the two Integer fields and the other
     * references are stored as given.
     */
    public ParticipantWrapper(String colourOfLaserForCreator, ParticipantEntity participantEntity, List<Supporter> supporters, long totalInflowCurrency, String participantLiveStreamId, List<Supporter> allSupporters, Integer selfSupporterPosition, Integer welveNiaRank) {
        Intrinsics.checkNotNullParameter(supporters, "supporters");
        Intrinsics.checkNotNullParameter(allSupporters, "allSupporters");
        this.colourOfLaserForCreator = colourOfLaserForCreator;
        this.welveNiaParticipant = participantEntity;
        this.supporters = supporters;
        this.totalInflowCurrency = totalInflowCurrency;
        this.participantLiveStreamId = participantLiveStreamId;
        this.allSupporters = allSupporters;
        this.selfSupporterPosition = selfSupporterPosition;
        this.welveNiaRank = welveNiaRank;
    }

    public final int hashCode() {
        int hashCode = this.colourOfLaserForCreator.hashCode();
        int hashCode2 = this.welveNiaParticipant.hashCode();
        // The first two hashes are combined as hashCode * 31 + hashCode2, multiplied by 31 again,
        // and then the supporters list is folded in by ListHashCombiner.
        int supportersHash = ListHashCombiner.combine(this.supporters, (hashCode2 + (hashCode * 31)) * 31, 31);
        long j = this.totalInflowCurrency;
        // The long total is reduced to an int by XORing its high and low halves, so 5L becomes 5,
        // before the live stream id is folded in.
        int hashCombine = SurveyHelper.hashCombine(this.participantLiveStreamId, (((int) ((j >>> 32) ^ j)) + supportersHash) * 31, 31);
        List<Supporter> list = this.allSupporters;
        Integer num = this.selfSupporterPosition;
        Integer rank = this.welveNiaRank;
        // allSupporters is folded in next, then each Integer contributes 0 when null, so a missing
        // position or rank changes the hash without throwing.
        return ((ListHashCombiner.combine(list, hashCombine, 31) + (num == null ? 0 : num.hashCode())) * 31) + (rank == null ? 0 : rank.hashCode());
    }

    public final String toString() {
        // The text label is WelveNiaDetailsEntity, not the class name.
        return EventUtilsKt.appendIntegerChar(TextBuilderKt.create("WelveNiaDetailsEntity(colourOfLaserForCreator=").append(this.colourOfLaserForCreator).append(", welveNiaParticipant=").append(this.welveNiaParticipant).append(", supporters=").append(this.supporters).append(", totalInflowCurrency=").append(this.totalInflowCurrency).append(", participantLiveStreamId=").append(this.participantLiveStreamId).append(", allSupporters=").append(this.allSupporters).append(", selfSupporterPosition=").append(this.selfSupporterPosition).append(", welveNiaRank="), this.welveNiaRank, ')');
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParticipantWrapper)) return false;
        ParticipantWrapper participantWrapper = (ParticipantWrapper) other;
        if (!Intrinsics.areEqual(this.colourOfLaserForCreator, participantWrapper.colourOfLaserForCreator))
            return false;
        if (!Intrinsics.areEqual(this.welveNiaParticipant, participantWrapper.welveNiaParticipant))
            return false;
        if (!Intrinsics.areEqual(this.supporters, participantWrapper.supporters))
            return false;
        // totalInflowCurrency is compared as a primitive long, unlike the reference fields around
        // it.
        if (this.totalInflowCurrency != participantWrapper.totalInflowCurrency)
            return false;
        if (!Intrinsics.areEqual(this.participantLiveStreamId, participantWrapper.participantLiveStreamId))
            return false;
        if (!Intrinsics.areEqual(this.allSupporters, participantWrapper.allSupporters))
            return false;
        // areEqual treats two nulls as equal, so two instances that both lack a position or a rank
        // still match.
        if (!Intrinsics.areEqual(this.selfSupporterPosition, participantWrapper.selfSupporterPosition))
            return false;
        if (!Intrinsics.areEqual(this.welveNiaRank, participantWrapper.welveNiaRank))
            return false;
        return true;
    }
}
