/*
 * A one-way flag: onComplete sets completed, and nothing here clears it.
 */
package app.lens2;

/** The outputs of a lens session; once completed they take no more frames. */
public final class SessionOutputs {
    public boolean completed;

    public void onComplete() {
        completed = true;
    }
}
