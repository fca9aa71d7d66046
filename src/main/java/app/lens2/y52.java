/*
 * Completes every subscriber right after handing it a fresh disposable, with no values; a is the
 * shared instance.
 */
package app.lens2;

/** The stream that ends at once with no value (a: its one instance). */
public final class y52 extends fl3 {
    public static final y52 a = new y52();

    private y52() {
        super(null);
    }

    @Override
    public void a0(z25 observer) {
        observer.b(new Disposable(null, 0));
        observer.onComplete();
    }
}
