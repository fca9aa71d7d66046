/*
 * Bottom sheet destination body that addLoggingBottomSheet registers. x0 receives the column
 * scope, entry, composer and changed int, then composes TimeSpentReportingComposable around a
 * BottomSheetContentLambda that carries them on.
 */
package in.calvirio.compose_ui.logging;

import ev0.r_2;

import kotlin.jvm.internal.Lambda;

import compose.runtime.g0_2;
import compose.runtime.j_2;

import r0.u_2;

import kotlin.Unit;

import wx0.y_2;

public final class BottomSheetDestinationLambda extends Lambda implements r_2 {
    public final r_2<u_2, androidx.navigation.d_2, j_2, Integer, Unit> $content;

    public BottomSheetDestinationLambda(p1.a_2 content) {
        super(4);
        this.$content = content;
    }

    @Override
    public Object x0(Object obj, Object obj2, Object obj3, Object obj4) {
        u_2 columnScope = (u_2) obj;
        androidx.navigation.d_2 backStackEntry = (androidx.navigation.d_2) obj2;
        j_2 composer = (j_2) obj3;
        // This changed int is not used in this method; it is forwarded to BottomSheetContentLambda
        // as $$changed.
        int intValue = ((Number) obj4).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$bottomSheet");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backStackEntry, "it");
        i1.g0_2.b composeKey = g0_2.a_7;
        // The screen name is derived the same way as in BackStackEntryDestinationLambda: null
        // becomes the empty string, then element 0 of the y_2.V result is taken.
        String route = backStackEntry.c.i;
        LoggingComposableKt.TimeSpentReportingComposable((String) y_2.V(route == null ? "" : route, new String[]{"?"}, 0, 6).get(0), null, null, null, backStackEntry.a(), p1.b_2.b(composer, -2112751929, new BottomSheetContentLambda(this.$content, columnScope, backStackEntry, intValue)), composer, 229376, 14);
        return Unit.INSTANCE;
    }
}
