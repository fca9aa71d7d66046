/*
 * Single-method fetcher that maps an Asset to an OperatorSubscriber; it is also an EventMarker.
 */
package app.lens2;

/** Fetches an asset's bytes. */
public interface AssetFetcher extends EventMarker {
    OperatorSubscriber fetch(Asset asset);
}
