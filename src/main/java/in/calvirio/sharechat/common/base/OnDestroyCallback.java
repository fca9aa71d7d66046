package in.calvirio.sharechat.common.base;

import fv0.t_2;
import su0.x_2;

// No-op callback installed when BaseViewStubFragment's view is destroyed.
public final class OnDestroyCallback extends t_2 implements ev0.a_2 {
    /**
     * Holds no state, so one instance serves every fragment.
     */
    public static final OnDestroyCallback INSTANCE = new OnDestroyCallback();

    public OnDestroyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns the shared x_2.a value with no side effects.
        return x_2.a;
    }
}
