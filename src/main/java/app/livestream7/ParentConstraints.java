/*
 * Stateless singleton lambda that receives a d1_2 scope. It calls r0_2.a twice, pairing the
 * scope's d and e fields with the d and g fields of its c member, each with a zero offset and flag
 * 6, then returns Unit.
 */
package app.livestream7;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n3.d1_2;
import n3.r0_2;

public final class ParentConstraints extends Lambda implements Function1 {
    /**
     * The class has no fields, so this one instance serves every chain.
     */
    public static final ParentConstraints INSTANCE = new ParentConstraints();

    @Override
    public final Object invoke(Object obj) {
        d1_2 ChainScope = (d1_2) obj;
        Intrinsics.checkNotNullParameter(ChainScope, "$this$constrain");
        r0_2.a(ChainScope.d, ChainScope.c.d, 0.0f, 6);
        r0_2.a(ChainScope.e, ChainScope.c.g, 0.0f, 6);
        return Unit.INSTANCE;
    }

    public ParentConstraints() {
        super(1);
    }
}
