package in.calvirio.sharechat.common.base;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// No-op callback installed when BaseViewStubFragment's view is destroyed.
public final class OnDestroyCallback extends Lambda implements ev0.a_2 {
    /**
     * Holds no state, so one instance serves every fragment.
     */
    public static final OnDestroyCallback INSTANCE = new OnDestroyCallback();

    public OnDestroyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns the shared Unit.INSTANCE value with no side effects.
        return Unit.INSTANCE;
    }
}
