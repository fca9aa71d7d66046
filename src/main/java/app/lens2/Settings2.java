/*
 * Made only through merge, which puts the two given steps into a new array, first then second. The
 * private constructor keeps any other array out.
 */
package app.lens2;

/** The recorder's running steps, merged: it ends when all have ended. */
public final class Settings2 {
    public final AbstractSemaphore[] steps;

    private Settings2(AbstractSemaphore[] steps) {
        this.steps = steps;
    }

    public static Settings2 merge(AbstractSemaphore first, AbstractSemaphore second) {
        return new Settings2(new AbstractSemaphore[]{first, second});
    }
}
