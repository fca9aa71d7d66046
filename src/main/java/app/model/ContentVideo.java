package app.model;

/** A video of the content catalogue that the preview screen opens the camera with. */
public final class ContentVideo {
}
