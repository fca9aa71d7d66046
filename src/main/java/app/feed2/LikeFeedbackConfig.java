/*
 * An immutable holder for the title the like plate switches to after a like. VideoPostViewHolder
 * shows the plate only for posts that carry one.
 */
package app.feed2;

/** What the like feedback plate says once the like has gone through. */
public final class LikeFeedbackConfig {
    private final String successTitle;

    public LikeFeedbackConfig(String successTitle) {
        this.successTitle = successTitle;
    }

    /** The title shown after a like, or null to keep the plate's text. */
    public String getSuccessTitle() {
        return successTitle;
    }
}
