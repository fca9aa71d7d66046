/*
 * Lambda that places a ConstrainScope using one captured reference. The scope's d field is paired
 * with the reference's b field and its g field with the scope's own c.e, both at zero offset. The
 * f field is paired with the reference's g field at offset 4 through r0_2.a. Last, j0_2.a_2.a()
 * goes to the scope's j method.
 */
package app.livestream7;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n3.b1_2;
import n3.j0_2;
import n3.r0_2;

public final class TitleConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference ref;

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainAs = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        b1_2.a(constrainAs.d, ref.b, 0.0f, 0.0f, 6);
        b1_2.a(constrainAs.g, constrainAs.c.e, 0.0f, 0.0f, 6);
        n3.k_2 end = constrainAs.f;
        n3.l_2.b_2 anchor = ref.g;
        j3.f_2.a_2 dp = j3.f_2.c;
        r0_2.a(end, anchor, 4, 4);
        j0_2.a.getClass();
        constrainAs.j(j0_2.a_2.a());
        return Unit.INSTANCE;
    }

    public TitleConstraints(ConstrainedLayoutReference _5) {
        super(1);
        ref = _5;
    }
}
