package app.lens2;

/** The lens session's serialized data was updated. */
public final class SessionUpdated {
}
