package androidx.constraintlayout.compose;

import n3.l_2;

/**
 * Stand-in: ConstraintLayout-Compose's layout reference (not served here): its id and anchors, b
 * start, d top, e end, g bottom.
 */
public class ConstrainedLayoutReference {
    public final Object id;
    public final l_2.c_2 b;
    public final l_2.b_2 d;
    public final l_2.c_2 e;
    public final l_2.b_2 g;

    public ConstrainedLayoutReference(Object id) {
        this.id = id;
        b = new l_2.c_2(id, "start");
        d = new l_2.b_2(id, "top");
        e = new l_2.c_2(id, "end");
        g = new l_2.b_2(id, "bottom");
    }
}
