package p1;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Stand-in: Compose's ComposableLambda under a minified name: the block itself, called as a plain function. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 implements ev0.p_2, ev0.q_2, ev0.r_2 {
    public final Object block;

    public a_2(Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Calls the block directly; Compose's lambda also opens a restart group for recomposition.
        return ((Function2) block).invoke(p1, p2);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return ((Function3) block).invoke(p1, p2, p3);
    }

    @Override
    public Object x0(Object p1, Object p2, Object p3, Object p4) {
        return ((Function4) block).invoke(p1, p2, p3, p4);
    }
}
