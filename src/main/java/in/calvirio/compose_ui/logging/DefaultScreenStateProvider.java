package in.calvirio.compose_ui.logging;

import fv0.t_2;

/**
 * Default for LocalScreenState when nothing provides one: ResumePausePolicy.
 */
public final class DefaultScreenStateProvider extends t_2 implements ev0.a_2 {
    public static final DefaultScreenStateProvider INSTANCE = new DefaultScreenStateProvider();

    public DefaultScreenStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ReportingPolicy.ResumePausePolicy.INSTANCE;
    }
}
