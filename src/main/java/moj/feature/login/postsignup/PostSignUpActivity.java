/*
 * Hosts the post-signup profile screen in Compose and handles the profile-picture round trip.
 * onCreate records whether the activity came from the creation flow, sets the composed content and
 * collects side effects while the activity is started. A granted permission with request code 213
 * opens the image picker under request code 1001. The picked image then either goes back to the
 * caller, which ends the activity, or goes to the view model as a ProfileImageSelected action.
 */
package moj.feature.login.postsignup;

import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelLazy;

import compose.ActivityComposeKt;

import collections.ComposableLambdas;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwnerKt;

import navigation.LoginNavigator;

import login2.ProfileIntent;

import app.login.postsignup.ObserveSideEffects;

import app.theme2.ThemeKt;

public final class PostSignUpActivity extends moj.feature.login.postsignup.Hilt_PostSignUpActivity {
    public static final int $stable;
    public boolean isFromCreationFlow;
    @Inject
    public LoginNavigator loginNavigator;
    /**
     * Both start empty and are passed to the image picker; imageUrl is replaced by each accepted
     * pick.
     */
    public String sourceTag = "";
    public String imageUrl = "";
    public final ViewModelLazy viewModel$delegate;
    public final String screenName;

    static {
        $stable = 0;
        new Companion();
    }

    public PostSignUpActivity() {
        ActivityViewModelFactoryProvider factoryProvider = new ActivityViewModelFactoryProvider(this);
        // The view model is created on the first getValue, from the activity's store, its
        // Hilt-backed factory and its default extras, each supplied by one of the three provider
        // lambdas.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PostSignUpVM.class),
                new ActivityViewModelStoreProvider(this), factoryProvider, new ActivityCreationExtrasProvider(this));
        screenName = "PostSignUpActivity";
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 为选择图片的请求码
        if (requestCode == 1001 && resultCode == -1) {
            String pickedUrl = data != null ? data.getStringExtra("PICK_IMAGE_URL_EXTRA") : null;
            // Intrinsics.areEqual accepts null, so a missing type extra just fails the match. Only
            // profile picks that carry a URL are accepted.
            if (Intrinsics.areEqual(data != null ? data.getStringExtra("PICK_IMAGE_TYPE_EXTRA") : null, "IMAGE_PICK_PROFILE")
                    && pickedUrl != null) {
                imageUrl = pickedUrl;
                Intent intent = getIntent();
                // In the creation flow the activity hands the picked image on to its caller and
                // finishes. Otherwise the view model receives the selected image.
                if (intent != null && intent.getBooleanExtra("IS_FROM_CREATION_FLOW", false)) {
                    setResult(resultCode, data);
                    finish();
                } else {
                    ((PostSignUpVM) viewModel$delegate.getValue()).onAction(new ProfileIntent.ProfileImageSelected(imageUrl, false, 2));
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isFromCreationFlow = intent != null ? intent.getBooleanExtra("IS_FROM_CREATION_FLOW", false) : false;
        final class ScreenContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object changed) {
                Composer composer = (Composer) o;
                // Standard Compose skip check: when the change bits show nothing changed and the
                // composer allows skipping, the whole group is reused.
                if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ThemeKt.AppTheme(null, ComposableLambdas.rememberLambda(composer, 831230827,
                            new PostSignUpContent(PostSignUpActivity.this)), composer, 48, 1);
                }
                return Unit.INSTANCE;
            }

            public ScreenContent() {
                super(2);
            }
        }
        ActivityComposeKt.setContent(this, ComposableLambdas.lambdaInstance(-983009241, new ScreenContent(), true));
        // launchWhenStarted pauses side-effect collection whenever the activity drops below
        // STARTED and resumes it afterwards.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ObserveSideEffects(this, null));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 213 为权限请求码，授权后打开图片选择
        if (requestCode == 213 && grantResults.length != 0 && grantResults[0] == 0) {
            LoginNavigator loginNavigator = this.loginNavigator;
            if (loginNavigator == null) {
                // Throws instead of going on if the navigator was never injected.
                Intrinsics.throwUninitializedPropertyAccessException("loginNavigator");
                throw null;
            }
            // Launching with 1001 sends the picker's result back into onActivityResult. The last
            // argument names the flow that opened the picker: creation or profile.
            startActivityForResult(loginNavigator.getImagePickerIntent(this, imageUrl, sourceTag,
                    isFromCreationFlow ? "PostSignupFlowCreation" : "PostSignupFlowProfile"), 1001);
        }
    }

    @Override
    public final String getScreenName() {
        return screenName;
    }

    public static final class Companion {

        private Companion() {
            super();
        }
    }
}
