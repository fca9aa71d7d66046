/*
 * Function1 lambda that takes a ConstrainScope and ties it to the reference captured at
 * construction. It pairs the scope's g field with the reference's e field through b1_2.a, and the
 * scope's i field with the reference's g field through r0_2.a. Both calls use the same offset
 * value of 4, and the lambda returns Unit.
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
import n3.r0_2;

public final class IconConstraints extends Lambda implements Function1 {

    /**
     * Set only in the constructor and read on every invoke.
     */
    public final ConstrainedLayoutReference ref;

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainAs = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        a0_2 top = constrainAs.g;
        n3.l_2.c_2 anchor = ref.e;
        float left = 4;
        j3.f_2.a_2 dp = j3.f_2.c;
        b1_2.a(top, anchor, left, 0.0f, 4);
        r0_2.a(constrainAs.i, ref.g, left, 4);
        return Unit.INSTANCE;
    }

    public IconConstraints(ConstrainedLayoutReference _2) {
        super(1);
        ref = _2;
    }
}
