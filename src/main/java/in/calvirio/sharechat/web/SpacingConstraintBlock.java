/*
 * Constraint block that anchors the constrained element at the held reference's bottom-start
 * corner, linking its start and bottom edges with a fixed spacing of 16; top and end stay free.
 */
package in.calvirio.sharechat.web;

import androidx.compose.ui.unit.Dp;

import constraints.ConstrainScope;
import constraints.ConstrainedLayoutReference;
import constraints.ConstraintLayoutLinks;
import constraints.ConstraintLayoutLinks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpacingConstraintBlock extends Lambda implements Function1 {
    public final ConstrainedLayoutReference constraintRef;

    public SpacingConstraintBlock(ConstrainedLayoutReference reference) {
        super(1);
        this.constraintRef = reference;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainAs = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrain");
        // The spacing is fixed here rather than passed in, so every use gets the same 16 offset
        // from both the start edge and the bottom edge.
        float spacing = 16;
        Dp.Companion companion = Dp.Companion;
        ConstraintLayoutLinks2.linkTo(constrainAs.start, this.constraintRef.start, spacing, 0.0f, 4);
        ConstraintLayoutLinks.linkTo(constrainAs.bottom, this.constraintRef.bottom, spacing, 4);
        return Unit.INSTANCE;
    }
}
