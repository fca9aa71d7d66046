/*
 * The outputs object lives as long as the holder, while session may be replaced.
 */
package app.lens2;

/** The current lens session (null when there is none) and its outputs. */
public final class LensSessionHolder {
    public final SessionOutputs outputs = new SessionOutputs();
    public LensSession session;
}
