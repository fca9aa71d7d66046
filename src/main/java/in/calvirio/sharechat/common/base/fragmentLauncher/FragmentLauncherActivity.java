/*
 * Builds the hosted fragment from the launching intent, on first creation only, and places it in
 * the window's content view with its class name as tag. It also keeps the hosted screen's app bar
 * collapse as a positive pixel count.
 */
package in.calvirio.sharechat.common.base.fragmentLauncher;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import in.calvirio.sharechat.common.base.MvpView;

/**
 * Hosts one full-screen fragment, such as a profile opened on its own: the fragment class named by {@link #EXTRA_FRAGMENT}, with
 * the arguments in {@link #EXTRA_ARGS}, fills the window. Hilt fragments get their components
 * from this activity's.
 */
public final class FragmentLauncherActivity extends Hilt_FragmentLauncherActivity<MvpView> {
    public static final String EXTRA_FRAGMENT = "fragment_class";
    public static final String EXTRA_ARGS = "fragment_args";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the fragment manager has put the screen back already.
        if (savedInstanceState != null) {
            return;
        }
        String fragmentClass = getIntent().getStringExtra(EXTRA_FRAGMENT);
        if (fragmentClass == null) {
            // With no class name there is nothing to host, so the activity closes.
            finish();
            return;
        }
        // The fragment factory instantiates the class by name; a name that is not a fragment class
        // fails here.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
        // commitNow makes the fragment present before onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, fragmentClass).commitNow();
    }

    /** How far the hosted screen's app bar is collapsed, in pixels (0: fully open). */
    public int appBarOffset = 0;

    /** The hosted profile's app bar moved to [verticalOffset] (0 or less). */
    public void handleAppBarOffset(int verticalOffset) {
        // The offset is negated: -120 becomes 120, and 0 stays 0.
        appBarOffset = -verticalOffset;
    }
}
