/*
 * Holds one immutable position index: that of the last carousel item shown.
 */
package app.lens2;

/** The last carousel item shown. */
public final class LastVisibleItemPosition {
    public final int position;

    public LastVisibleItemPosition(int position) {
        this.position = position;
    }
}
