/*
 * Immutable snapshot of one opinion: its text, identifiers, supporter count, currency totals, a
 * supporter list, a full supporter list and selfSupporterPosition. OpinionSupporter describes one
 * supporter entry. Both types compare and hash by every field, with nullable Integer and list
 * fields hashed as 0 when null. The Opinion constructor takes the Integer fields first and the
 * identifiers later, while equals, hashCode and toString go opinionId first. Positional calls must
 * therefore be checked against the parameter list.
 */
package app.livestream8;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Opinion {

    public final List<Supporter> allSupporters;
    public final String leaderboardId;
    public final String opinionId;
    public final Integer selfSupporterPosition;
    public final String text;
    public final Integer totalInflowCurrency;
    public final Integer totalInflowCurrencyEndBattle;
    public final Integer totalSupporters;
    /**
     * May be null, unlike allSupporters, which the constructor requires.
     */
    public final List<OpinionSupporter> supporters;

    public static final class OpinionSupporter {
        public final Integer inFlowCurrency;

        public final String profilePic;
        public final String userId;

        public final String userName;
        public final String followingStatus;
        public final int position;

        // Each set bit of defaultsMask replaces the matching argument with its default value.
        public OpinionSupporter(String userId, String profilePic, String userName, Integer inFlowCurrency, int position, int defaultsMask) {
            // Bits 4, 8 and 0x20 replace userName with "", inFlowCurrency with null and position
            // with -1. userId and profilePic pass through whatever the mask, and followingStatus
            // is always "0". For example, mask 0x24 with position 3 yields userName "" and
            // position -1, while inFlowCurrency is kept.
            this(userId, profilePic, (defaultsMask & 4) != 0 ? "" : userName, (defaultsMask & 8) != 0 ? null : inFlowCurrency, "0", (defaultsMask & 0x20) != 0 ? -1 : position);
        }

        /**
         * Only userName and followingStatus are null-checked. hashCode also calls
         * userId.hashCode() and profilePic.hashCode(), so those must be non-null before hashing.
         */
        public OpinionSupporter(String userId, String profilePic, String userName, Integer inFlowCurrency, String followingStatus, int position) {
            Intrinsics.checkNotNullParameter(userName, "userName");
            Intrinsics.checkNotNullParameter(followingStatus, "followingStatus");
            this.userId = userId;
            this.profilePic = profilePic;
            this.userName = userName;
            this.inFlowCurrency = inFlowCurrency;
            this.followingStatus = followingStatus;
            this.position = position;
        }

        /**
         * A 31-based fold in which position is added raw as the last term. Two supporters that
         * differ only by positions 2 and 5 therefore have hashes exactly 3 apart.
         */
        public final int hashCode() {
            int withUserId = this.userId.hashCode() * 31;
            int withProfilePic = (withUserId + this.profilePic.hashCode()) * 31;
            int withUserName = (withProfilePic + this.userName.hashCode()) * 31;
            Integer inFlowCurrency = this.inFlowCurrency;
            int withInFlowCurrency = (withUserName + (inFlowCurrency == null ? 0 : inFlowCurrency.hashCode())) * 31;
            return (withInFlowCurrency + this.followingStatus.hashCode()) * 31 + this.position;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("OpinionSupporter(userId=");
            sb.append(this.userId);
            sb.append(", profilePic=");
            sb.append(this.profilePic);
            sb.append(", userName=");
            sb.append(this.userName);
            sb.append(", inFlowCurrency=");
            sb.append(this.inFlowCurrency);
            sb.append(", followingStatus=");
            sb.append(this.followingStatus);
            sb.append(", position=");
            return sb.append(this.position).append(")").toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpinionSupporter)) {
                return false;
            }
            OpinionSupporter opinionSupporter = (OpinionSupporter) obj;
            return Intrinsics.areEqual(this.userId, opinionSupporter.userId) && Intrinsics.areEqual(this.profilePic, opinionSupporter.profilePic) && Intrinsics.areEqual(this.userName, opinionSupporter.userName) && Intrinsics.areEqual(this.inFlowCurrency, opinionSupporter.inFlowCurrency) && Intrinsics.areEqual(this.followingStatus, opinionSupporter.followingStatus) && this.position == opinionSupporter.position;
        }
    }

    /**
     * Only allSupporters is null-checked, and both lists are stored as given, not copied. hashCode
     * calls hashCode on opinionId, leaderboardId and text directly, so those three must be
     * non-null when hashing. The four Integer parameters share one type, so swapping them compiles
     * without complaint.
     */
    public Opinion(Integer totalSupporters, Integer totalInflowCurrency, Integer totalInflowCurrencyEndBattle, Integer selfSupporterPosition, String opinionId, String leaderboardId, String text, ArrayList supporters, List allSupporters) {
        Intrinsics.checkNotNullParameter(allSupporters, "allSupporters");
        this.opinionId = opinionId;
        this.leaderboardId = leaderboardId;
        this.text = text;
        this.totalSupporters = totalSupporters;
        this.supporters = supporters;
        this.totalInflowCurrency = totalInflowCurrency;
        this.totalInflowCurrencyEndBattle = totalInflowCurrencyEndBattle;
        this.allSupporters = allSupporters;
        this.selfSupporterPosition = selfSupporterPosition;
    }

    /**
     * Fold order is opinionId, leaderboardId, text, totalSupporters, supporters,
     * totalInflowCurrency, totalInflowCurrencyEndBattle, allSupporters, selfSupporterPosition.
     * Each step multiplies by 31, and null optionals contribute 0. withAllSupporters already
     * includes the final multiplication by 31 before selfSupporterPosition is added.
     */
    public final int hashCode() {
        int withLeaderboardId = (this.opinionId.hashCode() * 31 + this.leaderboardId.hashCode()) * 31;
        int withText = (withLeaderboardId + this.text.hashCode()) * 31;
        Integer totalSupporters = this.totalSupporters;
        int withTotalSupporters = (withText + (totalSupporters == null ? 0 : totalSupporters.hashCode())) * 31;
        List<OpinionSupporter> supporters = this.supporters;
        int withSupporters = (withTotalSupporters + (supporters == null ? 0 : supporters.hashCode())) * 31;
        Integer totalInflowCurrency = this.totalInflowCurrency;
        int withTotalInflow = (withSupporters + (totalInflowCurrency == null ? 0 : totalInflowCurrency.hashCode())) * 31;
        Integer totalInflowCurrencyEndBattle = this.totalInflowCurrencyEndBattle;
        int withAllSupporters = ((withTotalInflow + (totalInflowCurrencyEndBattle == null ? 0 : totalInflowCurrencyEndBattle.hashCode())) * 31 + this.allSupporters.hashCode()) * 31;
        Integer selfSupporterPosition = this.selfSupporterPosition;
        return withAllSupporters + (selfSupporterPosition != null ? selfSupporterPosition.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Opinion(opinionId=");
        sb.append(this.opinionId);
        sb.append(", leaderboardId=");
        sb.append(this.leaderboardId);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", totalSupporters=");
        sb.append(this.totalSupporters);
        sb.append(", supporters=");
        sb.append(this.supporters);
        sb.append(", totalInflowCurrency=");
        sb.append(this.totalInflowCurrency);
        sb.append(", totalInflowCurrencyEndBattle=");
        sb.append(this.totalInflowCurrencyEndBattle);
        sb.append(", allSupporters=");
        sb.append(this.allSupporters);
        sb.append(", selfSupporterPosition=");
        return sb.append(this.selfSupporterPosition).append(")").toString();
    }

    /**
     * Every field is compared with the null-safe Intrinsics.areEqual. A null supporters list
     * therefore equals only another null, not an empty list.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Opinion)) {
            return false;
        }
        Opinion opinion = (Opinion) obj;
        return Intrinsics.areEqual(this.opinionId, opinion.opinionId) && Intrinsics.areEqual(this.leaderboardId, opinion.leaderboardId) && Intrinsics.areEqual(this.text, opinion.text) && Intrinsics.areEqual(this.totalSupporters, opinion.totalSupporters) && Intrinsics.areEqual(this.supporters, opinion.supporters) && Intrinsics.areEqual(this.totalInflowCurrency, opinion.totalInflowCurrency) && Intrinsics.areEqual(this.totalInflowCurrencyEndBattle, opinion.totalInflowCurrencyEndBattle) && Intrinsics.areEqual(this.allSupporters, opinion.allSupporters) && Intrinsics.areEqual(this.selfSupporterPosition, opinion.selfSupporterPosition);
    }
}
