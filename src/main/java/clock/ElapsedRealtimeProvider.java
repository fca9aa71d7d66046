/*
 * Dagger factory whose get returns a new ElapsedRealtimeClock per call; the holder keeps one
 * shared factory.
 */
package clock;

public final class ElapsedRealtimeProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new ElapsedRealtimeClock();
    }

    public static final class ElapsedRealtimeProviderHolder {
        public static final ElapsedRealtimeProvider INSTANCE = new ElapsedRealtimeProvider();

        private ElapsedRealtimeProviderHolder() {}
    }
}
