/*
 * A shared holder of the creator's live-stream fields. Every field is public and volatile, so a
 * write on one thread is seen by readers on other threads, and each getter returns its field as
 * last written.
 */
package app.livestream4;

import streammodel.CreatorInfo;

/**
 * The live-stream state of the signed-in creator. The live backend is not here: what it holds is
 * what was last set.
 */
public class LiveStreamManager {
    public volatile CreatorInfo creatorInfo;
    /**
     * Starts as a StreamQuality whose two values are both null, so fetchStreamQuality does not
     * return null unless the field is reassigned to null.
     */
    public volatile StreamQuality streamQuality = new StreamQuality(null, null);
    /** The creator's configs for going live, as last set. */
    public volatile boolean creatorSplashEnabled;
    public volatile boolean platformToolEnabled;
    public volatile boolean liveSpotEnabled;
    public volatile boolean splashEligible;
    public volatile entity.PreGoLiveConfigEntity2 preGoLiveConfig;

    public boolean shouldShowCreatorSplash() {
        return creatorSplashEnabled;
    }

    public boolean isPlatformToolEnabled() {
        return platformToolEnabled;
    }

    public CreatorInfo getCreatorInfo() {
        return creatorInfo;
    }

    public StreamQuality fetchStreamQuality() {
        return streamQuality;
    }
}
