package app.lens2;

/** Holds the session of a lens service, finished once. */
public final class ServiceRegistry {
    /** A session that is finished once. */
    public static final class Session {
        public boolean finished;

        public void finish() {
            finished = true;
        }
    }

    private final Session config = new Session();

    public Session getConfig() {
        return config;
    }
}
