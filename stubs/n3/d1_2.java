package n3;

import androidx.constraintlayout.compose.ConstrainedLayoutReference;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in: ConstraintLayout-Compose's vertical chain scope under a minified name: c the parent, d
 * the chain's top and e its bottom; b the tasks (its two links) the layout scope takes over.
 */
public final class d1_2 {
    public final Object id;
    public final ConstrainedLayoutReference c = new ConstrainedLayoutReference("parent");
    public final k_2 d = new k_2();
    public final k_2 e = new k_2();
    public final List<Object> b = Arrays.asList(d, e);

    public d1_2(Object id) {
        this.id = id;
    }
}
