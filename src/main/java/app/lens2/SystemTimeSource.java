package app.lens2;

/** The system's clock. */
public final class SystemTimeSource implements TimeSource {
}
