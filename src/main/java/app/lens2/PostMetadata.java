package app.lens2;

/** A state of the media picker. */
public abstract class PostMetadata {
}
