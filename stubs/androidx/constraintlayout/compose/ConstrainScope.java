package androidx.constraintlayout.compose;

import n3.a0_2;
import n3.j0_2;
import n3.k_2;

/**
 * Stand-in: ConstraintLayout-Compose's ConstrainScope (not served here): the parent c and the
 * element's lines, d start, f top, g end, i bottom; j sets the width, i the height. The links are
 * kept; nothing is laid out.
 */
public final class ConstrainScope {
    public final Object id;
    public final ConstrainedLayoutReference c = new ConstrainedLayoutReference("parent");
    public final a0_2 d = new a0_2();
    public final k_2 f = new k_2();
    public final a0_2 g = new a0_2();
    public final k_2 i = new k_2();
    public j0_2 width;
    public j0_2 height;

    public ConstrainScope(Object id) {
        this.id = id;
    }

    public void j(j0_2 dimension) {
        width = dimension;
    }

    public void i(j0_2 dimension) {
        height = dimension;
    }
}
