package app.lens2;

/** A part of a lens recording's configuration that the recorder is handed; the code reads nothing of it. */
public final class InputsHolder {
}
