/*
 * Builds a SourceReferrer from a referrer's current screen and a component name.
 */
package model;

import app.model.Referrer;
import app.model.SourceReferrer;

/** Event helpers of a screen's referrer. */
public final class CommentType {
    private CommentType() {
    }

    /**
     * Where a screen is opened from: the screen of screenInfo and the component tapped on it. The
     * extra detail, when given, follows the component; mask marks the arguments left at their defaults.
     */
    public static SourceReferrer toEvent(Referrer screenInfo, String component, String extra, int mask) {
        // The mask is not read. With component "share" and extra "top" the component becomes
        // "share_top"; a null extra leaves it as "share".
        return new SourceReferrer(screenInfo.getCurrentScreen(), extra == null ? component : component + "_" + extra);
    }
}
