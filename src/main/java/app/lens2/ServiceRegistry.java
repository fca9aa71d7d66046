/*
 * Gives every caller the one Session it creates, through getConfig and session alike. Finishing or
 * listening through either method therefore reaches the same object.
 */
package app.lens2;

/** Holds the session of a lens service, finished once. */
public final class ServiceRegistry {
    /** A session that is finished once. */
    public static final class Session {
        public boolean finished;

        /** The session's events, as they happen. */
        public final io.reactivex.processors.PublishProcessor<Object> events = io.reactivex.processors.PublishProcessor.create();

        /**
         * Only sets the flag; events is not completed, so its subscribers stay subscribed.
         */
        public void finish() {
            finished = true;
        }

        public io.reactivex.Flowable<Object> events() {
            return events;
        }
    }

    private final Session config = new Session();

    public Session getConfig() {
        return config;
    }

    public Session session() {
        return config;
    }
}
