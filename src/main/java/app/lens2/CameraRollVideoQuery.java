/*
 * Bundles what a camera-roll video query needs; the ContentResolver is fetched from the context
 * once, at construction, and the context itself is not kept.
 */
package app.lens2;

import android.content.ContentResolver;
import android.content.Context;

/** The query of the device's camera-roll videos through the content resolver, run on the given scheduler. */
public final class CameraRollVideoQuery {
    public final ContentResolver resolver;
    public final ResolverOptions options;
    public final Scheduler scheduler;

    public CameraRollVideoQuery(Context context, ResolverOptions options, Scheduler scheduler) {
        this.resolver = context.getContentResolver();
        this.options = options;
        this.scheduler = scheduler;
    }
}
