/*
 * Hosts the app language picker. onCreate inflates a layout with a ComposeView and a Toolbar, then
 * sets the toolbar title and back handler. It renders LanguageChangeScreenContent into the
 * ComposeView and passes CollectSideEffectCoroutine to launchWhenCreated. The
 * LanguageChangeViewModel is resolved lazily through the same three getter helpers as the creator
 * tools screen. A missing view in the layout makes onCreate throw.
 */
package in.calvirio.sharechat.home.profilemoj.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.ui.binding2.ComposeToolbarBinding;
import app.auth.OnClickRouter;
import in.calvirio.sharechat.R;
import kotlin.jvm.internal.Reflection;
import app.profile.settings.CollectSideEffectCoroutine;
import app.profile.settings.LanguageChangeScreenContent;

public final class LanguageChangeActivity extends Hilt_LanguageChangeActivity {
    public static final int DEFAULT_VALUE = 0;
    public ComposeToolbarBinding binding;
    public final String screenName = "LanguageChangeActivity";

    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LanguageChangeViewModel.class),
            new ViewModelStoreGetter(this), new DefaultViewModelFactoryGetter(this),
            new ViewModelCreationExtrasGetter(this));


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_language_change, null, false);
        // Holds the ID to report if a view is missing; it switches to the toolbar ID only after
        // the ComposeView is found.
        int missingViewId = R.id.compose_view;
        ComposeView composeView = (ComposeView) t6.b_2.a(R.id.compose_view, view);
        if (composeView != null) {
            missingViewId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) t6.b_2.a(R.id.toolbar, view);
            if (toolbar != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new ComposeToolbarBinding(root, composeView, toolbar);
                setContentView(root);

                // The title string comes from the lite module's resources, not this package's R.
                binding.toolbar.setTitle(getString(in.calvirio.video.lite.R.string.choose_app_language));

                binding.toolbar.setNavigationOnClickListener(new OnClickRouter(this, 11));

                binding.composeView.setContent(p1.b_2.c(807856622, new LanguageChangeScreenContent(this), true));

                // launchWhenCreated runs the collector while the lifecycle is at least CREATED and
                // suspends it below that state.
                l0.m_2.q(this).launchWhenCreated(new CollectSideEffectCoroutine(this, null));
                return;
            }
        }
        // Reached only when a required view is missing; the message names the resource of
        // missingViewId.
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return screenName;
    }
}
