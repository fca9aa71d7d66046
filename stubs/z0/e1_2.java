package z0;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in: ConstraintLayout-Compose's rememberConstraintLayoutMeasurePolicy under a minified name
 * (e): the policy over the scope and measurer (nothing is measured), and the callback that flips the
 * remeasure state when the scope's helpers change.
 */
public final class e1_2 {
    private e1_2() {
    }

    public static Pair<MeasurePolicy, Function0<Unit>> e(ConstraintLayoutScope scope, MutableState<Boolean> remeasure,
                                                         Measurer measurer, Object composer) {
        // The composer is ignored, so a new policy and callback are made on every call, unlike
        // ConstraintLayout-Compose, which remembers them across recompositions.
        MeasurePolicy policy = new Policy(scope, measurer);
        Function0<Unit> onHelpersChanged = () -> {
            remeasure.setValue(!remeasure.getValue());
            return Unit.INSTANCE;
        };
        return new Pair<>(policy, onHelpersChanged);
    }

    public static final class Policy implements MeasurePolicy {
        public final ConstraintLayoutScope scope;
        public final Measurer measurer;

        Policy(ConstraintLayoutScope scope, Measurer measurer) {
            this.scope = scope;
            this.measurer = measurer;
        }
    }
}
