package app.profilereport;

/** A report of a post (or an ad), as it is sent. */
public final class PostMenuListener {
    public final String postId;
    public final String reportId;
    public final String freeText;
    public final boolean isOptionsLoaded;
    public final String engagementAction;
    public final String userId;
    public final boolean blockStatus;
    public final String handleName;
    public final boolean isAd;

    public PostMenuListener(String postId, String reportId, String freeText, boolean isOptionsLoaded,
                            String engagementAction, String userId, boolean blockStatus, String handleName,
                            boolean isAd) {
        this.postId = postId;
        this.reportId = reportId;
        this.freeText = freeText;
        this.isOptionsLoaded = isOptionsLoaded;
        this.engagementAction = engagementAction;
        this.userId = userId;
        this.blockStatus = blockStatus;
        this.handleName = handleName;
        this.isAd = isAd;
    }
}
