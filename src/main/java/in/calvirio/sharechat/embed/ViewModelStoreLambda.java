/*
 * Supplies the view model store for the embed sheet, returning what c0_2.a gives for the lazy
 * owner along with the label owner.viewModelStore.
 */
package in.calvirio.sharechat.embed;

import androidx.fragment.app.c0_2;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final Lazy $owner;

    public ViewModelStoreLambda(Lazy lazy) {
        super(0);
        this.$owner = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return c0_2.a(this.$owner, "owner.viewModelStore");
    }
}
