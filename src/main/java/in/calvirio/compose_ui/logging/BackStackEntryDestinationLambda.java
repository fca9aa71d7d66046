/*
 * Destination body that addLoggingComposable registers. For each back stack entry it composes
 * TimeSpentReportingComposable, named from the entry's route, with backStackEntry.a() as the
 * bundle and BackStackEntryContentLambda as the inner content.
 */
package in.calvirio.compose_ui.logging;

import ev0.q_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import compose.runtime.g0_2;
import compose.runtime.j_2;

import kotlin.Unit;

import wx0.y_2;

public final class BackStackEntryDestinationLambda extends Lambda implements q_2 {
    public final q_2<androidx.navigation.d_2, j_2, Integer, Unit> $content;

    public BackStackEntryDestinationLambda(p1.a_2 content) {
        super(3);
        this.$content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.navigation.d_2 backStackEntry = (androidx.navigation.d_2) obj;
        j_2 composer = (j_2) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
        i1.g0_2.b composeKey = g0_2.a_7;
        // A null value here becomes the empty string before it reaches y_2.V, and element 0 of
        // that call's result is the screen name.
        String route = backStackEntry.c.i;
        // Defaults 14 sets bits 2, 4 and 8, so TimeSpentReportingComposable resolves the policy,
        // reporter and lifecycle owner itself, while screenName and the bundle come from this
        // call.
        LoggingComposableKt.TimeSpentReportingComposable((String) y_2.V(route == null ? "" : route, new String[]{"?"}, 0, 6).get(0), null, null, null, backStackEntry.a(), p1.b_2.b(composer, -1892906406, new BackStackEntryContentLambda(this.$content, backStackEntry)), composer, 229376, 14);
        return Unit.INSTANCE;
    }
}
