package app.lens2;

/** The lens core that lens streams call into. */
public final class StreamCore {
}
