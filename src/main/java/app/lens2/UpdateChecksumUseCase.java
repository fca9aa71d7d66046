/*
 * Holds the asset source and a map from lens id to checksum.
 */
package app.lens2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Fetches lens assets and keeps the checksum of each one fetched. */
public final class UpdateChecksumUseCase {
    public final EventMarker assetSource;
    /**
     * ConcurrentHashMap takes updates from several threads and keeps one checksum per lens, so a
     * later put replaces the earlier one; it rejects null keys and values.
     */
    public final Map<LensId, String> checksums = new ConcurrentHashMap<>();

    public UpdateChecksumUseCase(EventMarker assetSource) {
        this.assetSource = assetSource;
    }
}
