/*
 * Holds per-post state kept on the device, keyed by postId. It records whether the post was
 * viewed, had an impression, had media visible, was reported or was saved to either gallery. It
 * also holds comment subscription flags, an audio seek position, a thumbnail URL and a download
 * referrer. Every member is a plain getter or setter. Boolean fields start false, audioSeekTime
 * starts at 0, postId starts as an empty string, and thumbUrl and downloadReferrer start null.
 */
package sharechat.library.cvo;

public final class PostLocalEntity {
    private long audioSeekTime;
    private String downloadReferrer;
    /**
     * firstTimeCommentSubscribed and liveCommentSubscribed are independent flags; nothing here
     * keeps them in step.
     */
    private boolean firstTimeCommentSubscribed;

    private boolean impression;
    /**
     * This flag is read through isReportedByMe() but written through setReportedByMe, so its
     * accessor names differ from the getX pattern used for the other flags.
     */
    private boolean isReportedByMe;
    private boolean liveCommentSubscribed;
    private boolean mediaVisible;

    private String postId = "";
    /**
     * Two separate flags distinguish saving to the system gallery from saving to the app's own
     * gallery; setting one does not touch the other.
     */
    private boolean savedToAndroidGallery;
    private boolean savedToAppGallery;
    private String thumbUrl;
    private boolean viewed;

    public final long getAudioSeekTime() {
        return this.audioSeekTime;
    }

    public final String getDownloadReferrer() {
        return this.downloadReferrer;
    }

    public final boolean getFirstTimeCommentSubscribed() {
        return this.firstTimeCommentSubscribed;
    }

    public final boolean getImpression() {
        return this.impression;
    }

    public final boolean getLiveCommentSubscribed() {
        return this.liveCommentSubscribed;
    }

    public final boolean getMediaVisible() {
        return this.mediaVisible;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final boolean getSavedToAndroidGallery() {
        return this.savedToAndroidGallery;
    }

    public final boolean getSavedToAppGallery() {
        return this.savedToAppGallery;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    public final boolean getViewed() {
        return this.viewed;
    }

    public final boolean isReportedByMe() {
        return this.isReportedByMe;
    }

    public final void setAudioSeekTime(long audioSeekTime) {
        this.audioSeekTime = audioSeekTime;
    }

    public final void setDownloadReferrer(String str) {
        this.downloadReferrer = str;
    }

    public final void setFirstTimeCommentSubscribed(boolean firstTimeCommentSubscribed) {
        this.firstTimeCommentSubscribed = firstTimeCommentSubscribed;
    }

    public final void setImpression(boolean impression) {
        this.impression = impression;
    }

    public final void setLiveCommentSubscribed(boolean liveCommentSubscribed) {
        this.liveCommentSubscribed = liveCommentSubscribed;
    }

    public final void setMediaVisible(boolean mediaVisible) {
        this.mediaVisible = mediaVisible;
    }

    public final void setPostId(String str) {
        this.postId = str;
    }

    public final void setReportedByMe(boolean reportedByMe) {
        this.isReportedByMe = reportedByMe;
    }

    public final void setSavedToAndroidGallery(boolean savedToAndroidGallery) {
        this.savedToAndroidGallery = savedToAndroidGallery;
    }

    public final void setSavedToAppGallery(boolean savedToAppGallery) {
        this.savedToAppGallery = savedToAppGallery;
    }

    public final void setThumbUrl(String str) {
        this.thumbUrl = str;
    }

    public final void setViewed(boolean viewed) {
        this.viewed = viewed;
    }
}
