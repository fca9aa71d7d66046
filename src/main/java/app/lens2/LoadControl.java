package app.lens2;

/** Controls how lens resources are loaded; the code sets nothing on it. */
public final class LoadControl {
}
