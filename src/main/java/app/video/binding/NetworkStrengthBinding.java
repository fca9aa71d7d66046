/*
 * Holds a network strength indicator's root row and its four bar views, all passed in already
 * found, for callers to update.
 */
package app.video.binding;

import android.view.View;
import android.widget.LinearLayout;

/** The binding of view_network_strength: its root and four bars. */
public final class NetworkStrengthBinding {
    public final LinearLayout root;
    public final View bar1;
    public final View bar2;
    public final View bar3;
    public final View bar4;

    /**
     * All five views are stored as given; nothing is looked up or checked.
     */
    public NetworkStrengthBinding(LinearLayout root, View bar1, View bar2, View bar3, View bar4) {
        this.root = root;
        this.bar1 = bar1;
        this.bar2 = bar2;
        this.bar3 = bar3;
        this.bar4 = bar4;
    }
}
