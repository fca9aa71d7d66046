package app.video.binding;

/** The binding of the expanded tile's layout. */
public final class ExpandedVideoLayout {
}
