/*
 * An immutable snapshot of four host settings as toggles. The fields are final and set once in the
 * constructor, so a change means building a new instance.
 */
package app.livestream8;

/** The live stream's settings as the host set them; each reducer copies one into its settings entry. */
public final class LiveStreamStateUtils {
    public final LiveStreamToggle commentStatus;
    public final LiveStreamToggle giftBoxStatus;
    public final LiveStreamToggle joinRequestStatus;
    public final LiveStreamToggle cohostGiftingStatus;

    /**
     * The arguments follow the field order: comments, gift box, join requests, then co-host
     * gifting.
     */
    public LiveStreamStateUtils(LiveStreamToggle commentStatus, LiveStreamToggle giftBoxStatus,
                                LiveStreamToggle joinRequestStatus, LiveStreamToggle cohostGiftingStatus) {
        this.commentStatus = commentStatus;
        this.giftBoxStatus = giftBoxStatus;
        this.joinRequestStatus = joinRequestStatus;
        this.cohostGiftingStatus = cohostGiftingStatus;
    }
}
