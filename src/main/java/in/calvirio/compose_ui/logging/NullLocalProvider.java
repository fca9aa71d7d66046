package in.calvirio.compose_ui.logging;

import fv0.t_2;

/**
 * Default for LocalTimeSpentReporter: no reporter, so every report is skipped.
 */
public final class NullLocalProvider extends t_2 implements ev0.a_2 {
    public static final NullLocalProvider INSTANCE = new NullLocalProvider();

    public NullLocalProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
