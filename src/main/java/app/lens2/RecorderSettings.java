package app.lens2;

/** The settings of a lens recording; the bridge reads none of them. */
public final class RecorderSettings {
}
