/*
 * Each reason fixes a label resource and two flags, and the getters expose them so a list can keep
 * only the reasons that fit a post or a profile.
 */
package app.report;

import in.calvirio.sharechat.R;

/** A reason a user can give when reporting content; id is its label's string resource. */
public enum ReportReason {
    SPAM(R.string.report_reason_spam, true, true),
    NUDITY(R.string.report_reason_nudity, true, false),
    VIOLENCE(R.string.report_reason_violence, true, false),
    HATE_SPEECH(R.string.report_reason_hate_speech, true, true),
    /**
     * Impersonation is the only reason offered for profiles but not posts, while nudity and
     * violence are the reverse; the other three fit both.
     */
    IMPERSONATION(R.string.report_reason_impersonation, false, true),
    OTHER(R.string.report_reason_other, true, true);

    private final int id;
    private final boolean forPost;
    private final boolean forProfile;

    ReportReason(int id, boolean forPost, boolean forProfile) {
        this.id = id;
        this.forPost = forPost;
        this.forProfile = forProfile;
    }

    public int getId() {
        return id;
    }

    /** Whether a post can be reported for it. */
    public boolean getForPost() {
        return forPost;
    }

    /** Whether a user's profile can be reported for it. */
    public boolean getForProfile() {
        return forProfile;
    }
}
