package app.lens2;

/** A carousel slot with no lens yet. */
public final class PlaceholderLens extends ListItem {
}
