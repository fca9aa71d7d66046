/*
 * Registers the resource's close as the emitter's cancellation; the method reference throws
 * NullPointerException at once if resource is null.
 */
package app.lens2;

/** Ties a resource's lifetime to a created stream's subscription. */
public final class DisposableLinks {
    private DisposableLinks() {
    }

    /** Closes the resource when the emitter's subscriber cancels. */
    public static void attach(ResultConsumer2 emitter, CallResult resource) {
        emitter.setCancellation(resource::close);
    }
}
