package app.lens2;

/** The state a lens core call is invoked with. */
public final class TransformState {
}
