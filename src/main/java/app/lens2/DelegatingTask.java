/*
 * Task that, when executed, only calls run on the AsyncCallTask it was built with; the factory and
 * the value 2 go to the parent.
 */
package app.lens2;

public final class DelegatingTask extends TaskRunnable2 {
    public final AsyncCallTask owner;

    public DelegatingTask(AsyncCallTask asyncCallTask, ScopedContext asyncCallFactory) {
        super(asyncCallFactory, 2);
        this.owner = asyncCallTask;
    }

    @Override
    public final void execute() {
        this.owner.run();
    }
}
