package app.lens2;

/** A subject of lens results, registered with the timers. */
public final class ResultSubject {
}
