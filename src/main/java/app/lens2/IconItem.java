/*
 * A carousel list item with its selected and enabled states and its icon's VideoUri; all fields
 * are final, so any change needs a new item.
 */
package app.lens2;

/** The carousel's icon item: whether it is selected and enabled, and its icon. */
public final class IconItem extends ListItem {
    public final boolean selected;
    public final boolean enabled;
    public final VideoUri iconUri;

    public IconItem(boolean selected, boolean enabled, VideoUri iconUri) {
        this.selected = selected;
        this.enabled = enabled;
        this.iconUri = iconUri;
    }
}
