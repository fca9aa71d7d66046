package app.lens2;

/** The lens session's serialized data was updated: the session, as UTF-8 bytes. */
public final class SessionUpdated {
    public final byte[] session;

    public SessionUpdated(byte[] session) {
        this.session = session;
    }
}
