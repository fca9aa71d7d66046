package network;

/** A module of the app component; its providers come in with the parts that use them. */
public final class NetworkModule {

    /** The backend's video feeds: the in-memory replacement, seeded from its data file. */
    public VideoFeedService provideVideoFeedService() {
        return InMemoryVideoFeedService.seeded();
    }
}
