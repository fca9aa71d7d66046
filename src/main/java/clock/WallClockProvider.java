/*
 * Dagger factory whose get returns a new WallClock per call; the holder keeps one shared factory.
 */
package clock;

public final class WallClockProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new WallClock();
    }

    public static final class WallClockProviderHolder {
        public static final WallClockProvider INSTANCE = new WallClockProvider();

        private WallClockProviderHolder() {}
    }
}
