/*
 * Singleton delegates factory. Each newLogger call returns a new MultiMapper, and
 * newProfilerEventListener supplies no listener, returning null. It also holds a shared Relay and
 * a SubscriberWrapper built over it.
 */
package app.lens2;

import com.looksery.sdk.InstrumentationDelegatesFactory;
import com.looksery.sdk.Logger;
import com.looksery.sdk.listener.ProfilerEventListener;

public final class InstrumentationFactory implements InstrumentationDelegatesFactory {
    public static final InstrumentationFactory INSTANCE = new InstrumentationFactory();
    public static final Relay SHARED_STATE = new Relay();
    public static final SubscriberWrapper DEFAULT_SOURCE = new SubscriberWrapper(SHARED_STATE, 0);

    @Override
    public final Logger newLogger() {
        return new MultiMapper(12);
    }

    @Override
    public final ProfilerEventListener newProfilerEventListener() {
        return null;
    }
}
