/*
 * Immutable snapshot of the media picker: the list, a spinner flag, the selected key and two
 * display flags, all set once by the constructor.
 */
package app.lens2;

import java.util.List;

/** The media picker with medias: the one selected, whether it may be edited and whether the picker shows. */
public final class WithMediasState extends PostMetadata {
    /**
     * The list reference is stored as given, not copied, so later changes to that list show
     * through this state.
     */
    public final List medias;
    public final boolean showLoadingSpinner;
    public final LensKey selectedId;
    public final boolean showEditButtonForSelectedMedia;
    public final boolean show;

    public WithMediasState(List medias, boolean showLoadingSpinner, LensKey selectedId, boolean showEditButtonForSelectedMedia, boolean show) {
        this.medias = medias;
        this.showLoadingSpinner = showLoadingSpinner;
        this.selectedId = selectedId;
        this.showEditButtonForSelectedMedia = showEditButtonForSelectedMedia;
        this.show = show;
    }
}
