/*
 * Holds only the DurationProvider used as its clock, fixed at construction.
 */
package app.lens2;

/** The lens core's log messages, stamped by its clock. */
public final class ClockedObservableSource {
    public final DurationProvider clock;

    public ClockedObservableSource(DurationProvider clock) {
        this.clock = clock;
    }
}
