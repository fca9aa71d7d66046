/*
 * Base operator: m is final and forwards to p, so subclasses put all subscription logic in p and
 * reach the upstream through c.
 */
package app.lens2;

/** A stream built over an upstream source (c); p subscribes an observer to the built stream. */
public abstract class yv3 implements qv_2 {
    public final qv_2 c;

    public yv3(qv_2 source) {
        this.c = source;
    }

    public abstract void p(ow2 observer);

    @Override
    public final void m(ow2 observer) {
        p(observer);
    }
}
