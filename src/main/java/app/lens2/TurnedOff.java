package app.lens2;

/** The playback was turned off. */
public class TurnedOff extends PlaybackEvent {
}
