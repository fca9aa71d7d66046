package n3;

import androidx.constraintlayout.compose.ChainStyle;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

/** Stand-in: ConstraintLayout-Compose's create-vertical-chain task under a minified name: the chain's id, members and style. */
public final class p_2 {
    public final int id;
    public final ConstrainedLayoutReference[] refs;
    public final ChainStyle style;

    public p_2(int id, ConstrainedLayoutReference[] refs, ChainStyle style) {
        this.id = id;
        this.refs = refs;
        this.style = style;
    }
}
