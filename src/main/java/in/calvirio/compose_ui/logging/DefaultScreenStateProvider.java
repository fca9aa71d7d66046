/*
 * Zero-argument function that returns ReportingPolicy.ResumePausePolicy.INSTANCE. LocalScreenState
 * is built from it, and ProvideScreenState substitutes the same policy when its first argument is
 * defaulted.
 */
package in.calvirio.compose_ui.logging;

import kotlin.jvm.internal.Lambda;

public final class DefaultScreenStateProvider extends Lambda implements ev0.a_2 {
    public static final DefaultScreenStateProvider INSTANCE = new DefaultScreenStateProvider();

    public DefaultScreenStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ReportingPolicy.ResumePausePolicy.INSTANCE;
    }
}
