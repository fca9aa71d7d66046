/*
 * Stores the given Context as is, so the caller decides which context is held and for how long.
 */
package app.lens2;

import android.content.Context;

/** A provider of the lens services made from the application context (kind tells which of its services). */
public final class ConfigFlagSupplier {
    public final Context context;
    public final int kind;

    public ConfigFlagSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
