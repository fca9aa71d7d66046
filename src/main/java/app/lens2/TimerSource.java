package app.lens2;

/** Where the lens timers come from. */
public final class TimerSource {
}
