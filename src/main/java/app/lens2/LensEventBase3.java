package app.lens2;

/** The editor action that (re)loads the editor's lens state. */
public final class LensEventBase3 extends EditorAction {
}
