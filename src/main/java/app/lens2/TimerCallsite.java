/*
 * An immutable record of a timer source, the timer names and a DefaultMode. The list is stored as
 * given, so later changes to it by its owner show through.
 */
package app.lens2;

import java.util.List;

/** The call site of a lens timer: its source, the timers' names and how it runs. */
public final class TimerCallsite {
    public final TimerSource source;
    public final List<String> names;
    public final DefaultMode mode;

    public TimerCallsite(TimerSource source, List<String> names, DefaultMode mode) {
        this.source = source;
        this.names = names;
        this.mode = mode;
    }
}
