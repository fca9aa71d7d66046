/*
 * Hosts a React screen. onCreate turns the intent's screen_data string into launch arguments, asks
 * the injected reactHelper for a host and puts the host's view in the container. On first creation
 * only, it shows the module download sheet. The host object is then passed to reactHelper on every
 * resume, pause, destroy and activity result, so the helper drives it in step with the activity.
 */
package moj.library.react.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import javax.inject.Inject;

/**
 * Hosts a React screen: the launch options come from the intent's screen data; the host's view
 * fills the container and follows the activity's resume, pause and end.
 */
public class RnActivity extends Hilt_RnActivity {
    public static final String EXTRA_SCREEN_DATA = "screen_data";

    @Inject
    public ReactHelper reactHelper;

    /**
     * Created in onCreate and passed to every reactHelper call afterwards; null before then.
     */
    public Object host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(in.calvirio.sharechat.R.layout.activity_rn);
        // getStringExtra gives null when the intent has no screen_data, and that null goes to the
        // factory.
        Bundle launchArgs = ReactHelper.LaunchBundleFactory.createLaunchArgs(
                ReactHelper.LAUNCH_BUNDLE_FACTORY, getIntent().getStringExtra(EXTRA_SCREEN_DATA));
        host = reactHelper.createActivityHost(this, launchArgs);
        FrameLayout container = findViewById(in.calvirio.sharechat.R.id.container_rn);
        container.addView(reactHelper.getContainerView(host), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only on first creation: after recreation the fragment manager restores the sheet itself,
        // so showing it again would add a second one.
        if (savedInstanceState == null) {
            moj.library.react.core.download.RNDownloadModuleFragment.show(getSupportFragmentManager(), host);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The host resumes after the activity does and pauses before it, so it is active only
        // between those two calls.
        reactHelper.resumeHost(host);
    }

    @Override
    protected void onPause() {
        reactHelper.pauseHost(host);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The host is released before super.onDestroy, while the activity is still whole.
        reactHelper.releaseHost(host);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The normal handling runs first, then the result is passed to the React side.
        reactHelper.onActivityResult(this, requestCode, resultCode, data);
    }
}
