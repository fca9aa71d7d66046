package app.lens2;

/** A video shown by the lens video player. */
public interface VideoContent {
}
