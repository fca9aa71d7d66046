/*
 * Zero-argument function that returns null. It is the factory for LocalTimeSpentReporter, so a
 * reporter read from that local can be null.
 */
package in.calvirio.compose_ui.logging;

import kotlin.jvm.internal.Lambda;

public final class NullLocalProvider extends Lambda implements ev0.a_2 {
    public static final NullLocalProvider INSTANCE = new NullLocalProvider();

    public NullLocalProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
