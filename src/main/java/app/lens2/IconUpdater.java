/*
 * Holds two AssetLoaders: one for the icon shown while the selection is on the placeholder, and
 * the default icon.
 */
package app.lens2;

/** Gives the carousel's icon item its icon: the placeholder one while the selection is on the placeholder. */
public final class IconUpdater {
    public final AssetLoader placeholderIcon;
    public final AssetLoader defaultIcon;

    public IconUpdater(AssetLoader placeholderIcon, AssetLoader defaultIcon) {
        this.placeholderIcon = placeholderIcon;
        this.defaultIcon = defaultIcon;
    }
}
