/*
 * Each invoke supplies only the new composer; the stored flags, modifier and callbacks are reused
 * unchanged, so every call of one instance passes the same arguments.
 */
package app.talnevo;

import app.livestream.viewmodel.LiveStreamAction;
import ui.talnevo.TalneVoViewModel;

/**
 * Restart lambda that calls TalneVoOngoingScreenForViewers again with the arguments captured at
 * creation.
 */
public final class TalneVoContentWrapper extends kotlin.jvm.internal.Lambda implements ev0.p_2 {
    public final int changed;
    public final int changed1;
    public final androidx.compose.ui.e_2 modifier;
    public final ev0.a_2<TalneVoViewModel> onAction;
    public final ev0.l_2<LiveStreamAction, kotlin.Unit> onClick;

    /**
     * The constructor takes the flags first, then modifier, onAction and onClick; the screen call
     * takes the flags, then the composer, then the rest.
     */
    public TalneVoContentWrapper(int i, int i2, androidx.compose.ui.e_2 modifier2, ev0.a_2 function0, ev0.l_2 function1) {
        super(2);
        this.modifier = modifier2;
        this.onAction = function0;
        this.onClick = function1;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        i1.j_2 composer = (i1.j_2) o;
        ((Number) o1).intValue();
        androidx.compose.ui.e_2 modifier2 = this.modifier;
        ev0.a_2<TalneVoViewModel> function0 = this.onAction;
        ev0.l_2<LiveStreamAction, kotlin.Unit> function1 = this.onClick;
        // changed is ORed with 1 before so.y_2.p, e.g. 6 becomes 7; changed1 goes through as is.
        TalneVoOngoingScreenForViewersKt.TalneVoOngoingScreenForViewers(so.y_2.p(this.changed | 1), this.changed1, composer, modifier2, function0, function1);
        return kotlin.Unit.INSTANCE;
    }
}
