/*
 * Stateless singleton lambda that binds a ConstrainScope only to the scope's own c member. One
 * b1_2.a call and two r0_2.a calls pair the scope's d, f and i fields with c's b, d and g fields,
 * all with zero offsets. It then passes j0_2.a_2.c() to the scope's i method.
 */
package app.livestream7;

import androidx.constraintlayout.compose.ConstrainScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n3.b1_2;
import n3.j0_2;
import n3.r0_2;

public final class StartConstraints extends Lambda implements Function1 {
    public static final StartConstraints INSTANCE = new StartConstraints();

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainScope = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        b1_2.a(constrainScope.d, constrainScope.c.b, 0.0f, 0.0f, 6);
        r0_2.a(constrainScope.f, constrainScope.c.d, 0.0f, 6);
        r0_2.a(constrainScope.i, constrainScope.c.g, 0.0f, 6);
        j0_2.a.getClass();
        constrainScope.i(j0_2.a_2.c());
        return Unit.INSTANCE;
    }

    public StartConstraints() {
        super(1);
    }
}
