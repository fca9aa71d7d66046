/*
 * Bundles what an asset load needs: the stream core, the lens parameters, the set of assets and
 * the time unit. All four are fixed at construction. The set is kept by reference, not copied.
 */
package app.lens2;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/** A lens asset loader: the core, the lens parameters, the assets it loads (such as the default retouch asset) and its time unit. */
public final class LensAssetLoader2 {
    public final StreamCore core;
    public final LensParams params;
    public final Set assets;
    public final TimeUnit timeUnit;

    public LensAssetLoader2(StreamCore core, LensParams params, Set assets, TimeUnit timeUnit) {
        this.core = core;
        this.params = params;
        this.assets = assets;
        this.timeUnit = timeUnit;
    }
}
