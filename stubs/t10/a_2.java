package t10;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/* Stand-in: a minified name of Hilt's runtime (hilt-android), handing on to the real type. */
public interface a_2 extends ActivityComponentBuilder {
    a_2 a(Activity activity);

    @Override
    default ActivityComponentBuilder activity(Activity activity) {
        return a(activity);
    }
}
