/*
 * Runs the generated injection for the search activity the first time a context becomes available.
 * The activity's injected flag guards it.
 */
package search.presenter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import moj.feature.search.Hilt_SearchActivity;
import moj.feature.search.SearchActivity;
import moj.feature.search.SearchActivity_GeneratedInjector;

/** Injects the search screen once its context is available, before its onCreate runs. */
public final class SearchActivityInjector implements OnContextAvailableListener {
    private final Hilt_SearchActivity activity;

    public SearchActivityInjector(Hilt_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a later context callback skips the block. This
        // listener therefore injects each activity at most once.
        if (!activity.injected) {
            activity.injected = true;
            ((SearchActivity_GeneratedInjector) activity.generatedComponent()).injectSearchActivity((SearchActivity) activity);
        }
    }
}
