/*
 * Lambda that places a ConstrainScope against the captured reference and against the scope's own c
 * member. The first b1_2.a call pairs the scope's d field with the reference's e field at an
 * offset of 8. The next two calls tie the scope's g and f fields to c.e and c.d with zero offsets.
 * Last, j0_2.a_2.a() is passed to the scope's j method.
 */
package app.livestream7;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n3.a0_2;
import n3.b1_2;
import n3.j0_2;
import n3.r0_2;

public final class SecondaryTextConstraints extends Lambda implements Function1 {
    /**
     * Captured reference; read on every invoke and never reassigned.
     */
    public final ConstrainedLayoutReference ref;

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainScope = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        a0_2 anchorable = constrainScope.d;
        n3.l_2.c_2 anchor = ref.e;
        j3.f_2.a_2 dp = j3.f_2.c;
        b1_2.a(anchorable, anchor, 8, 0.0f, 4);
        b1_2.a(constrainScope.g, constrainScope.c.e, 0.0f, 0.0f, 6);
        r0_2.a(constrainScope.f, constrainScope.c.d, 0.0f, 6);
        j0_2.a.getClass();
        constrainScope.j(j0_2.a_2.a());
        return Unit.INSTANCE;
    }

    public SecondaryTextConstraints(ConstrainedLayoutReference _4) {
        super(1);
        ref = _4;
    }
}
