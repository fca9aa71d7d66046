package app.lens2;

/** Base of a recorder's configuration. */
public abstract class RecordingConfigBase {
}
