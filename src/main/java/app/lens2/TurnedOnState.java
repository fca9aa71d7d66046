package app.lens2;

/** The playback was turned on. */
public class TurnedOnState extends PlaybackEvent {
}
