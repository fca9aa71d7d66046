package app.lens2;

/** The parameters a lens is applied with. */
public final class LensParams {
}
