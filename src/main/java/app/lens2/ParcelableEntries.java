/*
 * Keeps the given frame list as it is; the list is not copied.
 */
package app.lens2;

import java.util.List;

/** The frames of an ID3 tag. */
public final class ParcelableEntries {
    public final List<Id3Frame> entries;

    public ParcelableEntries(List<Id3Frame> entries) {
        this.entries = entries;
    }
}
