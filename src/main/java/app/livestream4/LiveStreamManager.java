package app.livestream4;

import streammodel.CreatorInfo;

/**
 * The live-stream state of the signed-in creator. The live backend is not here: what it holds is
 * what was last set.
 */
public class LiveStreamManager {
    public volatile CreatorInfo creatorInfo;
    public volatile StreamQuality streamQuality = new StreamQuality(null, null);

    public CreatorInfo getCreatorInfo() {
        return creatorInfo;
    }

    public StreamQuality fetchStreamQuality() {
        return streamQuality;
    }
}
