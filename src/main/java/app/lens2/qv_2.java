/*
 * The subscription entry point; yv3 implements m by forwarding to p.
 */
package app.lens2;

/** A stream source: m subscribes an observer. */
public interface qv_2 {
    void m(ow2 observer);
}
