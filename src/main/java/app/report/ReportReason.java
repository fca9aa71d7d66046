package app.report;

import in.calvirio.sharechat.R;

/** A reason a user can give when reporting content; id is its label's string resource. */
public enum ReportReason {
    SPAM(R.string.report_reason_spam, true),
    NUDITY(R.string.report_reason_nudity, true),
    VIOLENCE(R.string.report_reason_violence, true),
    HATE_SPEECH(R.string.report_reason_hate_speech, true),
    IMPERSONATION(R.string.report_reason_impersonation, false),
    OTHER(R.string.report_reason_other, true);

    private final int id;
    private final boolean forPost;

    ReportReason(int id, boolean forPost) {
        this.id = id;
        this.forPost = forPost;
    }

    public int getId() {
        return id;
    }

    /** Whether a post can be reported for it. */
    public boolean getForPost() {
        return forPost;
    }
}
