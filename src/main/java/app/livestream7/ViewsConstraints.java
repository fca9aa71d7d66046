/*
 * Lambda holding two references that runs the same steps as a single-reference lambda, but splits
 * the anchors between them. The first reference supplies the b anchor for the scope's d field, and
 * the second supplies the g anchor used with offset 4 for the f field. The g field is tied to the
 * scope's own c.e, and j0_2.a_2.a() is passed to the scope's j method.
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

public final class ViewsConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference ref;

    public final ConstrainedLayoutReference other;

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainScope = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        b1_2.a(constrainScope.d, ref.b, 0.0f, 0.0f, 6);
        b1_2.a(constrainScope.g, constrainScope.c.e, 0.0f, 0.0f, 6);
        n3.k_2 end = constrainScope.f;
        // Taken from the second reference, while the first call above used the first reference.
        n3.l_2.b_2 anchor = other.g;
        j3.f_2.a_2 dp = j3.f_2.c;
        r0_2.a(end, anchor, 4, 4);
        j0_2.a.getClass();
        constrainScope.j(j0_2.a_2.a());
        return Unit.INSTANCE;
    }

    public ViewsConstraints(ConstrainedLayoutReference _1, ConstrainedLayoutReference _2) {
        super(1);
        ref = _1;
        other = _2;
    }
}
