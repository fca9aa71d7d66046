/*
 * A single static relay, shared across the process, that log pairs are published to.
 */
package app.lens2;

/** The lens core's log messages, as (level, message) pairs. */
public final class LogBridge {
    public static final Relay events = new Relay();

    private LogBridge() {
    }
}
