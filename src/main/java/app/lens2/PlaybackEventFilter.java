/*
 * Stateless predicate that accepts only TurnedOnState and TurnedOff events; every other value,
 * including null, gives false.
 */
package app.lens2;

public final class PlaybackEventFilter implements Predicate {
   public static final PlaybackEventFilter INSTANCE = new PlaybackEventFilter();

   @Override
   public boolean test(Object o) {
      PlaybackEvent playbackEvent = (PlaybackEvent) o;
      return playbackEvent instanceof TurnedOnState || playbackEvent instanceof TurnedOff;
   }
}
