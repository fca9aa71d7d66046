/*
 * Constraint block that places the constrained element at the held reference's top-start corner,
 * linking its start and top edges with the given margin; end and bottom are left unconstrained.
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

public final class MarginConstraintBlock extends Lambda implements Function1 {
    public final ConstrainedLayoutReference constraintRef;

    public final float margin;

    public MarginConstraintBlock(float f, ConstrainedLayoutReference reference) {
        super(1);
        this.constraintRef = reference;
        // The same margin serves both links, so a value of 8 offsets the element by 8 from the
        // start edge and by 8 from the top edge.
        this.margin = f;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainAs = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrain");
        ConstraintLayoutLinks2.linkTo(constrainAs.start, this.constraintRef.start, this.margin, 0.0f, 4);
        ConstraintLayoutLinks.linkTo(constrainAs.top, this.constraintRef.top, this.margin, 4);
        return Unit.INSTANCE;
    }
}
