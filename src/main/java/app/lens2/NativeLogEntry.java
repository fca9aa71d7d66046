/*
 * An immutable log record with value equality over its timestamp, level and message.
 */
package app.lens2;

import java.util.Objects;

/** A message of the lens core's log: when it was taken, its level and text. */
public final class NativeLogEntry {
    public final long timestamp;
    public final LogLevel2 level;
    public final String message;

    public NativeLogEntry(long timestamp, LogLevel2 level, String message) {
        this.timestamp = timestamp;
        this.level = level;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NativeLogEntry)) return false;
        NativeLogEntry entry = (NativeLogEntry) other;
        // Levels are enum constants, so == is enough; Objects.equals lets two null messages match.
        return entry.timestamp == timestamp && entry.level == level && Objects.equals(entry.message, message);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the three fields, agrees with equals and accepts a null message.
        return Objects.hash(timestamp, level, message);
    }

    @Override
    public String toString() {
        return "NativeLogEntry(" + timestamp + ", " + level + ", " + message + ")";
    }
}
