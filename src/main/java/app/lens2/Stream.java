/*
 * Builds a chain of steps; each new stream points back to the one it came from and holds its own
 * operator. subscribe walks back to the first stream and then runs, from first to last, those
 * operators that are Runnable; any other operator does nothing there.
 */
package app.lens2;

/** A stream of lens events; an operator makes the stream it describes, and nothing runs until it is subscribed. */
public class Stream {
    public final Stream upstream;
    public final Object operator;

    public Stream() {
        this(null, null);
    }

    public Stream(Stream upstream, Object operator) {
        this.upstream = upstream;
        this.operator = operator;
    }

    public Stream filter(Object predicate) {
        return new Stream(this, predicate);
    }

    public InputReadySignal flatMapSignal(Object mapper) {
        return new InputReadySignal(this, mapper);
    }

    /** The stream whose later steps are observed on scheduler. */
    public Stream observeOn(Scheduler scheduler) {
        return new Stream(this, scheduler);
    }

    /** Runs the stream's work: each earlier step first, then a step that is a task. */
    public void subscribe() {
        // Recursing before running this step makes earlier steps run first. For
        // Sources.fromRunnable(a).observeOn(s).subscribe(), a runs and the scheduler step does
        // nothing; a long chain recurses once per step.
        if (upstream != null) upstream.subscribe();
        if (operator instanceof Runnable) ((Runnable) operator).run();
    }
}
