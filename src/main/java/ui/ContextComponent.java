/*
 * Wraps one Context in a public final field, set once in the constructor.
 */
package ui;

import android.content.Context;

/** The context that a lens component's views are made in. */
public final class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
