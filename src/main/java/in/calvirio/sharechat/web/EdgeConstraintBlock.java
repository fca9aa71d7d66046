/*
 * Constraint block that pins the constrained element's start, top, end and bottom to the matching
 * edges of the held reference with zero margins, so the element takes the reference's bounds when
 * the layout applies this block.
 */
package in.calvirio.sharechat.web;

import constraints.ConstrainScope;
import constraints.ConstrainedLayoutReference;
import constraints.ConstraintLayoutLinks;
import constraints.ConstraintLayoutLinks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EdgeConstraintBlock extends Lambda implements Function1 {
    public final ConstrainedLayoutReference constraintRef;

    public EdgeConstraintBlock(ConstrainedLayoutReference reference) {
        super(1);
        this.constraintRef = reference;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainAs = (ConstrainScope) obj;
        // The argument is the ConstrainScope receiver; a null receiver fails this check before any
        // link is made.
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrain");
        ConstraintLayoutLinks2.linkTo(constrainAs.start, this.constraintRef.start, 0.0f, 0.0f, 6);
        ConstraintLayoutLinks.linkTo(constrainAs.top, this.constraintRef.top, 0.0f, 6);
        ConstraintLayoutLinks2.linkTo(constrainAs.end, this.constraintRef.end, 0.0f, 0.0f, 6);
        ConstraintLayoutLinks.linkTo(constrainAs.bottom, this.constraintRef.bottom, 0.0f, 6);
        return Unit.INSTANCE;
    }
}
