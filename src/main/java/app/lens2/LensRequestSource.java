/*
 * Publishes each removed asset to the relay one at a time, in list order.
 */
package app.lens2;

import java.util.List;

/** Lens requests' changes: each asset that is removed (as when it failed) is published to removals. */
public final class LensRequestSource {
    public final Relay removals = new Relay();

    /**
     * An empty list publishes nothing.
     */
    public void publishRemovals(List assets) {
        for (Object asset : assets) {
            removals.accept(asset);
        }
    }
}
