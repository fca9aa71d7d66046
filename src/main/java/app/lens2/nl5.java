/*
 * Transformer contract: given an fl3 upstream, it returns the derived r23 stream.
 */
package app.lens2;

/** A stream transformer: a makes the stream that the upstream becomes. */
public interface nl5 {
    r23 a(fl3 upstream);
}
