/*
 * Provides the app component's event, video feed, lens and server-screen services, each backed by
 * an in-memory implementation.
 */
package network;

import analytics2.EventService;
import backend.InMemoryEventService;

/** A module of the app component; its providers come in with the parts that use them. */
public final class NetworkModule {
    /** The backend can't be had: events go to an in-memory replacement that keeps them. */
    public EventService provideEventService() {
        // Builds a new instance on every call, so events kept by one instance are not seen through
        // another.
        return new InMemoryEventService();
    }

    /** The backend's video feeds: the in-memory replacement, seeded from its data file. */
    public VideoFeedService provideVideoFeedService() {
        return InMemoryVideoFeedService.seeded();
    }

    /** The backend's lenses: the in-memory replacement, seeded from its data file. */
    public app.moj.lens.LensService provideLensService() {
        return InMemoryLensService.seeded();
    }

    /** The backend of server-made screens: the in-memory replacement. */
    public GenericService provideGenericService() {
        // Likewise builds a new instance on every call, sharing nothing with earlier ones.
        return new InMemoryGenericService();
    }
}
