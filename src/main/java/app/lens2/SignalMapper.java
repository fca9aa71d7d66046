/*
 * Only the kind number tells one mapper from another.
 */
package app.lens2;

/** A function of the recorder's streams (kind tells which). */
public final class SignalMapper {
    public final int kind;

    public SignalMapper(int kind) {
        this.kind = kind;
    }
}
