/*
 * Immutable pair of a lens id and the VideoUri locating its data.
 */
package app.lens2;

/** A lens asset: its id and where it is. */
public final class Asset {
    public final LensId id;
    public final VideoUri uri;

    public Asset(LensId id, VideoUri uri) {
        this.id = id;
        this.uri = uri;
    }
}
