/*
 * Stateless popUpTo options block shared through one static instance. Setting inclusive to true
 * makes the pop remove the target destination as well, so the name-completion screen no longer
 * sits on the back stack.
 */
package app.postlogin;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import navoptions.PopUpOptions;

public final class PopUpToBuilder extends Lambda implements Function1 {
    public static final PopUpToBuilder instance = new PopUpToBuilder();

    public PopUpToBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        PopUpOptions $this$popUpTo = (PopUpOptions) p0;
        Intrinsics.checkNotNullParameter($this$popUpTo, "$this$popUpTo");
        $this$popUpTo.inclusive = true;
        return Unit.INSTANCE;
    }
}
