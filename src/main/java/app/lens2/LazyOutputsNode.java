/*
 * Holds the two dependencies that a session's outputs need. The scheduler interface says where
 * results are observed, and the mapper yields the outputs' stream for a registry. Both are fixed
 * at construction.
 */
package app.lens2;

import io.reactivex.Scheduler;

/** The lens outputs of a session, started when the session is initiated and observed on its scheduler. */
public final class LazyOutputsNode {
    /** Gives the scheduler outputs are observed on. */
    public interface QualifiedSchedulers {
        Scheduler scheduler();
    }

    public final QualifiedSchedulers qualifiedSchedulers;
    /** The outputs' stream for a service registry. */
    public final Mapper outputs;

    public LazyOutputsNode(QualifiedSchedulers qualifiedSchedulers, Mapper outputs) {
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.outputs = outputs;
    }
}
