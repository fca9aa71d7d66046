/*
 * The contract DisposalState works against: dispose releases, isDisposed reports it.
 */
package app.lens2;

/** Something that can be disposed, once. */
public interface DisposableHandle {
    void dispose();

    boolean isDisposed();
}
