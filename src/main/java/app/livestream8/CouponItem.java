/*
 * Immutable record of one coupon entry: a views description, coupon id, popularity flag, tracking
 * id and tab id. All four strings must be non-null, a no-argument constructor yields an all-empty
 * instance, and equals, hashCode and toString each walk the fields in the same order.
 */
package app.livestream8;

import kotlin.jvm.internal.Intrinsics;
import app.story.viewcoroutines.FragmentTransactionFactory;
import unnamed.SurveyHelper;
import unnamed.TextBuilderKt;

public final class CouponItem {
    public final String viewsDesc;
    public final String couponId;
    public final boolean popular;
    public final String trackingId;
    public final String tabId;

    /**
     * The boolean comes last in the parameter list although it sits third in field order, so
     * positional callers must pass popular after tabId.
     */
    public CouponItem(String viewsDesc, String couponId, String trackingId, String tabId, boolean popular) {
        // Null checks for the four string parameters
        com.appsflyer.internal.e_2.c(viewsDesc, "viewsDesc", couponId, "couponId", trackingId, "trackingId", tabId, "tabId");
        this.viewsDesc = viewsDesc;
        this.couponId = couponId;
        this.popular = popular;
        this.trackingId = trackingId;
        this.tabId = tabId;
    }

    public final int hashCode() {
        int hashCode = this.viewsDesc.hashCode();
        // Folds the fields in declaration order, viewsDesc, couponId, popular as 1 or 0,
        // trackingId, then tabId, multiplying the running total by 31 between steps through
        // SurveyHelper.hashCombine.
        int hashCombine = SurveyHelper.hashCombine(this.couponId, hashCode * 31, 31);
        int i = this.popular ? 1 : 0;
        return this.tabId.hashCode() + SurveyHelper.hashCombine(this.trackingId, (hashCombine + i) * 31, 31);
    }

    public final String toString() {
        // The text label reads LiveSpotPurchasedCouponEntity rather than the class name.
        StringBuilder sb = TextBuilderKt.create("LiveSpotPurchasedCouponEntity(viewsDesc=");
        sb.append(this.viewsDesc);
        sb.append(", couponId=");
        sb.append(this.couponId);
        sb.append(", popular=");
        sb.append(this.popular);
        sb.append(", trackingId=");
        sb.append(this.trackingId);
        sb.append(", tabId=");
        return FragmentTransactionFactory.concatWithChar(sb, this.tabId, ')');
    }

    public CouponItem() {
        // Defaults are four empty strings and popular false.
        this("", "", "", "", false);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CouponItem)) return false;
        CouponItem couponItem = (CouponItem) other;
        if (!Intrinsics.areEqual(this.viewsDesc, couponItem.viewsDesc)) return false;
        if (!Intrinsics.areEqual(this.couponId, couponItem.couponId)) return false;
        if (this.popular != couponItem.popular) return false;
        if (!Intrinsics.areEqual(this.trackingId, couponItem.trackingId)) return false;
        if (!Intrinsics.areEqual(this.tabId, couponItem.tabId)) return false;
        return true;
    }
}
