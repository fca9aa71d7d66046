/*
 * Unit for clip start and end times, handed with them to VideoPlayerUtil.
 */
package app.deeplink;

public enum DurationUnit {
    MILLISECONDS,
    SECONDS
}
