/*
 * Subclasses put their work in execute. run is final and only calls execute, so a task does the
 * same whether an executor runs it or it is called directly.
 */
package app.lens2;

/** A task of a scoped context, of a kind; execute runs it. */
public abstract class TaskRunnable2 implements Runnable {
    public final ScopedContext context;
    public final int kind;

    public TaskRunnable2(ScopedContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
