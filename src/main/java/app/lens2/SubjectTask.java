/*
 * Pairs any subject object with a kind number that tells tasks apart.
 */
package app.lens2;

/** A timer task bound to a subject (kind tells which). */
public final class SubjectTask {
    public final Object subject;
    public final int kind;

    public SubjectTask(Object subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }
}
