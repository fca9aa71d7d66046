/*
 * Runs a start-up step chosen by kind; only kind 17 acts, and every other kind does nothing.
 */
package app.lens2;

/** A start-up task of the lens services (kind 17 starts the given thread). */
public final class SwitchingTask implements Runnable {
    public final Object target;
    public final int kind;

    public SwitchingTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            ((Thread) target).start();
        }
    }
}
