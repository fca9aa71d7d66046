/*
 * Wraps the content of one back stack entry as a two-argument composable body.
 * BackStackEntryDestinationLambda creates it with the destination's content and the entry. The
 * boxed invoke unboxes the composer and the changed int, then hands off to the typed invoke.
 */
package in.calvirio.compose_ui.logging;

import ev0.p_2;
import ev0.q_2;

import kotlin.jvm.internal.Lambda;

import compose.runtime.g0_2;
import compose.runtime.j_2;

import kotlin.Unit;

public final class BackStackEntryContentLambda extends Lambda implements p_2 {
    public final q_2<androidx.navigation.d_2, j_2, Integer, Unit> $content;
    public final androidx.navigation.d_2 $it;

    public BackStackEntryContentLambda(q_2<? super androidx.navigation.d_2, ? super j_2, ? super Integer, Unit> content,
            androidx.navigation.d_2 backStackEntry) {
        super(2);
        this.$content = (q_2<androidx.navigation.d_2, j_2, Integer, Unit>) content;
        this.$it = backStackEntry;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((j_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(j_2 composer, int changed) {
        // The content runs unless changed & 11 equals 2 and composer.c() returns true, in which
        // case only composer.i() is called. For example, changed 3 gives 3 & 11 = 3, so the
        // content runs.
        if ((changed & 11) != 2 || !composer.c()) {
            i1.g0_2.b composeKey = g0_2.a_7;
            this.$content.invoke(this.$it, composer, 8);
            return;
        }
        composer.i();
    }
}
