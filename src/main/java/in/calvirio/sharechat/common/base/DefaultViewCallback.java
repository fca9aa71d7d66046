package in.calvirio.sharechat.common.base;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * No-op callback used as the initial value in BaseViewStubFragment.
 */
public final class DefaultViewCallback extends Lambda implements ev0.a_2 {
    /**
     * Holds no state, so one instance serves every fragment.
     */
    public static final DefaultViewCallback INSTANCE = new DefaultViewCallback();

    public DefaultViewCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns the shared Unit.INSTANCE value with no side effects.
        return Unit.INSTANCE;
    }
}
