/*
 * Content wrapper for a bottom sheet entry, created by BottomSheetDestinationLambda with the
 * content, the column scope, the entry and that lambda's changed int. The boxed invoke unboxes the
 * composer and changed value, and the typed invoke calls the content's x0 with the stored scope
 * and entry.
 */
package in.calvirio.compose_ui.logging;

import ev0.p_2;
import ev0.r_2;

import kotlin.jvm.internal.Lambda;

import compose.runtime.g0_2;
import compose.runtime.j_2;

import r0.u_2;

import kotlin.Unit;

public final class BottomSheetContentLambda extends Lambda implements p_2 {
    public final int $$changed;
    public final r_2<u_2, androidx.navigation.d_2, j_2, Integer, Unit> $content;
    public final androidx.navigation.d_2 $it;
    public final u_2 $this_bottomSheet;

    public BottomSheetContentLambda(
            r_2<? super u_2, ? super androidx.navigation.d_2, ? super j_2, ? super Integer, Unit> content,
            u_2 columnScope, androidx.navigation.d_2 backStackEntry, int changed) {
        super(2);
        this.$content = (r_2<u_2, androidx.navigation.d_2, j_2, Integer, Unit>) content;
        this.$this_bottomSheet = columnScope;
        this.$it = backStackEntry;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((j_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(j_2 composer, int changed) {
        if ((changed & 11) != 2 || !composer.c()) {
            i1.g0_2.b composeKey = g0_2.a_7;
            // Only the stored $$changed bits under mask 14 are passed on, with 64 added. For
            // example, $$changed 6 gives 6 & 14 = 6, then 6 | 64 = 70.
            this.$content.x0(this.$this_bottomSheet, this.$it, composer, this.$$changed & 14 | 64);
            return;
        }
        composer.i();
    }
}
