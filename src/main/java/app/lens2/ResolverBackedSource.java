/*
 * Source over a CameraRollVideoQuery built from the context, options and scheduler. The context
 * must have a content resolver, and getLabel returns null, so the source has no label.
 */
package app.lens2;

import android.content.Context;

public final class ResolverBackedSource extends BaseSource {
    public ResolverBackedSource(Context context, ResolverOptions options, Scheduler subscribeOn) {
        super(new CameraRollVideoQuery(context, options, subscribeOn));
        Preconditions.checkNotNull(context.getContentResolver(), "context.contentResolver");
    }

    @Override
    public final String getLabel() {
        return null;
    }
}
