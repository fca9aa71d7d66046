/*
 * Runs the profile editing screen as the view side of a presenter pair. onCreate builds the view
 * binding by looking up each required child view, attaches itself to the injected
 * EditProfilePresenter, and asks the presenter to initialize and load the profile. The presenter
 * then calls back through the EditProfileView2 methods, chiefly showProfile, to fill the rows.
 * Pickers and dialogs report back through onDateSelected, onGenderSelected and onActivityResult.
 * The pending photo, gender and birthday are kept in fields, while the name, handle and bio are
 * read from the rows when saveProfile passes everything to updateProfile.
 */
package in.calvirio.sharechat.settings.accounts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;

import ads.webview.AdTouchListener;
import app.ads.AdsTouchListener;
import app.animation.ClickDispatcher;
import app.base2.ArgumentHandler;
import app.bottomsheet.GenderSelectListener;
import app.deeplink.DateUtils2;
import app.dobselect.DobSelectListener;
import app.profile.BioTextWatcher;
import app.profile.ContactSupportClickAction;
import app.profile.DiscardChangeClickListener;
import app.profile.DobSelectClickAction;
import app.profile.EditProfilePresenter;
import app.profile.EditProfileView2;
import app.profile.GenderSelectClickAction;
import app.profile.HandleInfoClickAction;
import app.profile.HandleTextWatcher;
import app.profile.InstagramClickAction;
import app.profile.NumberVerifyClickAction;
import app.profile.SubmitClickAction;
import app.profile.ToggleClickAction;
import app.profile.TouchListener;
import app.profile.UsernameTextWatcher;
import app.profile.coroutines.InstagramAuthDialog;
import app.profile.dialog.SaveChangeClickListener;
import app.profile.ring.ImageLoaderUtils;
import app.profile.ring.ProfileRingKt;
import app.profile.rows.ProfileRowCallback;
import app.ui.binding2.EditMojAccountBinding;
import app.ui.binding2.RelativePairBinding;
import app.ui.dialog.WarningDialog;
import app.util2.BlockingRunner;
import app.util3.ActionClickableSpan;
import app.util3.StringUtilsKt;
import app.util7.BundleExtras;
import app.util7.ViewExtensionsKt;
import bindings.ViewBindingUtils;
import com.facebook.internal.m0_2;
import creation.gallery.ViewStubInflateBinder;
import delegates.PropertyReferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.model.SourceReferrer;
import moj.core.base.ToastHost;
import moj.core.ui.custom.customText.CustomTextView;
import moj.core.util.ReleaseOnDestroyDelegateKt$releaseOnDestroy$1;
import permissions.PermissionUtils;
import social.ui.ViewClickListener;
import text.filters.BioInputFilter;
import text.filters.PatternInputFilter;
import text.patterns.TextPatterns;
import validation.UserNameValidator;

import in.calvirio.sharechat.common.views.CustomImageView;
import in.calvirio.sharechat.common.views.videoPreview.MojProfileRowView;
import in.calvirio.sharechat.home.profilemoj.socialmedia.SocialMediaLinkFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import sharechat.library.cvo.Gender;
import sharechat.library.cvo.UserEntity;

/**
 * Implements the presenter's view interface and the gender, date and row callbacks, so the pickers
 * and row views can call straight back into this activity.
 */
public final class MojEditProfileActivity extends Hilt_MojEditProfileActivity<EditProfileView2> implements EditProfileView2, GenderSelectListener, DobSelectListener, ProfileRowCallback {

    // Property metadata for the binding delegate.
    public static final KProperty<?>[] $$delegatedProperties = {PropertyReferences.property1(0,
            MojEditProfileActivity.class, "binding",
            "getBinding()Lin/calvirio/sharechat/databinding/ActivityEditMojAccountBinding;")};

    /**
     * Shared intent builder; createIntent$default writes the is_self, nudge_to_show and
     * highlight_profile_type extras that onCreate and showProfile later read from getIntent().
     */
    public static final MojEditProfileActivity.Factory Factory = new MojEditProfileActivity.Factory(0);

    /**
     * Request code used by both startActivityForResult calls here and checked in onActivityResult;
     * a result that arrives under any other code is ignored by this class.
     */
    private static final int RESULT_PICK_IMAGE = 1001;
    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult opens the picker
     * only when the reply carries this code.
     */
    private static final int RESULT_UPLOAD_IMAGE_STORAGE_PERMISSION = 213;

    /**
     * Starts null; showCoachMark inflates the stub while it is still null. Both showCoachMark and
     * hideCoachMark dereference it through checkNotNull, so they throw if it is still null when
     * they reach it.
     */
    public RelativePairBinding coachMarkBinding;

    /**
     * Holds the dialog built by the latest showProgressDialog call; each call replaces it with a
     * new instance.
     */
    public InstagramAuthDialog loadingDialog;

    /**
     * Injected field; getPresenter throws while it is still null, so use that getter instead of
     * reading the field directly.
     */
    @Inject
    public EditProfilePresenter presenter;

    /**
     * Pending photo path. It stays null until onActivityResult accepts a picked image.
     * openPictureChange prefers it over the saved URL, setProfilePhoto compares against it, and
     * saveProfile sends it to updateProfile, possibly as null.
     */
    public String profileUrl;

    /**
     * Pending birthday text in the "dd MMM yyyy" form when it comes from onDateSelected, or null.
     * Only setBirthday writes it, and saveProfile sends it to updateProfile.
     */
    public String dateOfBirth;

    /**
     * Handle passed into showProfile. onHandleChecked and showProfile write it into the handle row
     * footer as a non-error description.
     */
    public String handle;

    /**
     * Sent with the picker intent. onActivityResult accepts a result only when the returned type
     * extra equals IMAGE_PICK_PROFILE, the value openPictureChange stores here before launching.
     */
    public String pickType = "";

    /**
     * Pending gender, written by setGender and sent to updateProfile. UNKNOWN falls to the default
     * case in setGender and shows the generic moj_gender label.
     */
    public Gender gender = Gender.UNKNOWN;

    /**
     * Selects which row showProfile highlights for a newly added profile. onCreate copies it from
     * the intent and keeps NONE when the extra is absent; NONE matches no highlight case.
     */
    public String highlightProfileType = "NONE";

    /**
     * Holds the view binding for this activity. onCreate stores it with setValue and getBinding
     * reads it back, using the single entry of $$delegatedProperties as the property key.
     */
    public final ReleaseOnDestroyDelegateKt$releaseOnDestroy$1 bindingDelegate = BlockingRunner.releaseOnDestroy(this);

    /**
     * Returned as the screen name by getScreenName and passed along to the picture picker intent.
     */
    public final String tag;

    public MojEditProfileActivity() {
        tag = "MojEditProfileActivity";
    }

    /**
     * Loads imagePath into the profile image unless it differs from profileUrl and shouldLoad is
     * false, so an unforced call proceeds only when imagePath equals the pending path. A null path
     * passes the guard but loads nothing and leaves the current image in place. profileUrl itself
     * is never changed here; onActivityResult sets it.
     */
    public final void setProfilePhoto(String imagePath, boolean shouldLoad) {
        if (!Intrinsics.areEqual(profileUrl, imagePath) && !shouldLoad) {
            return;
        }
        if (imagePath != null) {
            CustomImageView customImageView = getBinding().ivProfilePhotoMoj;
            Intrinsics.checkNotNullExpressionValue(customImageView, "binding.ivProfilePhotoMoj");
            ImageLoaderUtils.loadImage(customImageView, imagePath, null);
        }
    }

    /**
     * Shows or hides the change-photo text, the completion ring and both progress labels as one
     * group, and ties the photo's enabled state to them: true also enables the photo, false
     * disables it. updateEditState passes false for the locked state and true for the editable
     * state.
     */
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            TextView textView = getBinding().tvChangePhoto;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvChangePhoto");
            ProfileRingKt.visible(textView);
            ProgressBar progressBar = getBinding().profileProgress;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.profileProgress");
            ProfileRingKt.visible(progressBar);
            CustomTextView customTextView = getBinding().tvProgressValue;
            Intrinsics.checkNotNullExpressionValue(customTextView, "binding.tvProgressValue");
            ProfileRingKt.visible(customTextView);
            CustomTextView customTextView2 = getBinding().tvProgressState;
            Intrinsics.checkNotNullExpressionValue(customTextView2, "binding.tvProgressState");
            ProfileRingKt.visible(customTextView2);
            getBinding().ivProfilePhotoMoj.setEnabled(true);
        } else {
            TextView textView2 = getBinding().tvChangePhoto;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvChangePhoto");
            ProfileRingKt.gone(textView2);
            getBinding().ivProfilePhotoMoj.setEnabled(false);
            ProgressBar progressBar2 = getBinding().profileProgress;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.profileProgress");
            ProfileRingKt.gone(progressBar2);
            CustomTextView customTextView3 = getBinding().tvProgressValue;
            Intrinsics.checkNotNullExpressionValue(customTextView3, "binding.tvProgressValue");
            ProfileRingKt.gone(customTextView3);
            CustomTextView customTextView4 = getBinding().tvProgressState;
            Intrinsics.checkNotNullExpressionValue(customTextView4, "binding.tvProgressState");
            ProfileRingKt.gone(customTextView4);
        }
    }

    public final void showCoachMark() {
        // The inflate listener has to be in place before inflate() below, because ViewStub
        // notifies it during inflation.
        getBinding().vsHandleInfoNudgeView.setOnInflateListener(new ViewStubInflateBinder(this, 2));
        RelativePairBinding relativePairBinding = coachMarkBinding;
        // A ViewStub can be inflated only once and is removed from the hierarchy afterwards, so
        // later calls show the existing left layout again instead of inflating a second time.
        if (relativePairBinding == null) {
            getBinding().vsHandleInfoNudgeView.inflate();
        } else {
            Intrinsics.checkNotNull(relativePairBinding);
            RelativeLayout relativeLayout = relativePairBinding.leftLayout;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "layoutCoachMarkForEditPr\u2026ileHandleInfoBinding.root");
            ProfileRingKt.visible(relativeLayout);
        }
        // The presenter is told the mark was shown on every call, whether the stub was just
        // inflated or reused.
        getPresenter().onCoachMarkShown();
        // From here on coachMarkBinding must be non-null; checkNotNull throws if inflation left it
        // unset.
        RelativePairBinding relativePairBinding2 = coachMarkBinding;
        Intrinsics.checkNotNull(relativePairBinding2);
        RelativeLayout relativeLayout2 = relativePairBinding2.rightLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "layoutCoachMarkForEditPr\u2026rofileHandleInfoNudgeView");
        ProfileRingKt.visible(relativeLayout2);
        RelativePairBinding relativePairBinding3 = coachMarkBinding;
        Intrinsics.checkNotNull(relativePairBinding3);
        RelativeLayout relativeLayout3 = relativePairBinding3.rightLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout3, "layoutCoachMarkForEditPr\u2026rofileHandleInfoNudgeView");
        // Runs on any tap of the right layout. The view argument is only checked for null, and the
        // action just calls hideCoachMark.
        final class HideCoachMarkAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((View) view, "it");
                MojEditProfileActivity.this.hideCoachMark();
                return Unit.INSTANCE;
            }

            public HideCoachMarkAction() {
                super(1);
            }
        }
        ProfileRingKt.setOnClickAction(relativeLayout3, new HideCoachMarkAction());
    }

    /**
     * Opens the picture picker for the profile photo with the current photo path. That path is the
     * pending profileUrl if one is set, otherwise the saved profile URL from the presenter's user
     * entity. With neither, it returns silently after setting pickType, and no permission prompt
     * is shown.
     */
    public final void openPictureChange() {
        // Set before any early return so that the value is already in place when
        // onRequestPermissionsResult later reuses it after a permission prompt.
        this.pickType = "IMAGE_PICK_PROFILE";
        String imagePath = this.profileUrl;
        if (imagePath == null) {
            UserEntity userEntity = getPresenter().getUserEntity();
            if (userEntity != null) {
                imagePath = userEntity.getProfileUrl();
            } else {
                imagePath = null;
            }
            if (imagePath == null) {
                return;
            }
        }
        // Without storage permission it only asks and stops here; onRequestPermissionsResult
        // starts the picker after a grant. Below API 23 permissions are granted at install time,
        // so this branch asks nothing and the method simply ends.
        if (!PermissionUtils.hasStoragePermission(this)) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, RESULT_UPLOAD_IMAGE_STORAGE_PERMISSION);
            }
        } else {
            PictureChangeActivity.Companion companion = PictureChangeActivity.companion;
            companion.getClass();
            // The picked image comes back in onActivityResult under RESULT_PICK_IMAGE, together
            // with the pickType sent here.
            startActivityForResult(PictureChangeActivity.Companion.createIntent(this, imagePath, this.pickType, Boolean.FALSE, getScreenName()), RESULT_PICK_IMAGE);
        }
    }

    @Override
    public final void openSocialMediaLinks(String userId) {
        // Skipped while the activity is finishing, so no sheet is added to a fragment manager that
        // is being torn down.
        if (isFinishing()) {
            return;
        }
        SocialMediaLinkFragment.Companion companion = SocialMediaLinkFragment.companion;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Every sheet opened from here carries the edit_profile referrer and the true flag,
        // whatever the caller.
        SourceReferrer referrer = new SourceReferrer("edit_profile");
        companion.getClass();
        SocialMediaLinkFragment.Companion.show(supportFragmentManager, userId, true, referrer);
    }

    @Override
    public final void onDateSelected(long timeInMillis) {
        DateUtils2.INSTANCE.getClass();
        // Formats as two-digit day, short month name and four-digit year. For example, 0 ms gives
        // 01 Jan 1970 when the device time zone is UTC; the device time zone decides the calendar
        // day. Locale.ENGLISH keeps month names the same in every device language.
        String formattedDate = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(timeInMillis));
        Intrinsics.checkNotNullExpressionValue(formattedDate, "formatter.format(Date(timeInMillis))");
        // Forced, so the picked date always replaces the stored dateOfBirth even when it differs
        // from it.
        setBirthday(formattedDate, true);
    }

    /**
     * Asks before unlinking. Only the positive button calls unlinkInstagram on the presenter, the
     * negative button just dismisses, and the dialog is built but not shown once the activity is
     * finishing.
     */
    @Override
    public final void showUnlinkInstagramDialog() {
        WarningDialog.Builder builder = new WarningDialog.Builder(this);
        builder.title = getString(in.calvirio.sharechat.R.string.unlink_instagram_title);
        builder.description = getString(in.calvirio.sharechat.R.string.unlink_instagram_description);
        final class UnlinkInstagramAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((View) view, "it");
                MojEditProfileActivity.this.getPresenter().unlinkInstagram();
                return Unit.INSTANCE;
            }

            public UnlinkInstagramAction() {
                super(1);
            }
        }
        builder.onPositiveClick = new UnlinkInstagramAction();
        builder.positiveText = getString(in.calvirio.sharechat.R.string.unlink);
        builder.negativeText = getString(in.calvirio.sharechat.R.string.cancel);
        WarningDialog dialog = new WarningDialog(builder);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Switches the name, handle and bio rows between a locked state and an editable state. With
     * showText true they become read-only, their footers and the completion ring are hidden, and
     * showSupportLabel, when given, is shown with a tappable help phrase. With showText false all
     * three are editable again and the ring shows progress, a percentage from 0 to 100.
     */
    @Override
    public final void updateEditState(int progress, String showSupportLabel, boolean showText) {
        // Set editable first in both branches; the locked branch turns it off again, and the
        // editable branch sets it on a second time.
        getBinding().rowBio.setEditable(true);
        if (showText) {
            getBinding().rowHandle.setEditable(false);
            // A null label leaves tvEditProfileLabel as it was, visible or hidden, while the rest
            // of the locked state is still applied.
            if (showSupportLabel != null) {
                TextView textView = getBinding().tvEditProfileLabel;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvEditProfileLabel");
                ProfileRingKt.visible(textView);
                String label = getResources().getString(in.calvirio.sharechat.R.string.label_contact_help_and_support);
                Intrinsics.checkNotNullExpressionValue(label, "resources.getString(R.st\u2026contact_help_and_support)");
                int supportTextColor = getResources().getColor(in.calvirio.sharechat.R.color.moj_handle_white);
                ContactSupportClickAction action = new ContactSupportClickAction(this);
                SpannableString supportText = new SpannableString(showSupportLabel);
                // Finds the support phrase inside the full label, case sensitive. If it is
                // missing, start is -1 and no spans are added, so the text shows plain and nothing
                // is tappable. Example: a 40-character label with a 24-character phrase at index
                // 16 gives spans over 16 to 40.
                int start = StringsKt.indexOf(showSupportLabel, label, 0, false);
                int end = label.length() + start;
                if (start != -1) {
                    // Adds bold (style 1), underline, a click span running
                    // ContactSupportClickAction and a colour, each with flag 33, which is
                    // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge would not extend
                    // them.
                    supportText.setSpan(new StyleSpan(1), start, end, 33);
                    supportText.setSpan(new UnderlineSpan(), start, end, 33);
                    supportText.setSpan(new ActionClickableSpan(action), start, end, 33);
                    supportText.setSpan(new ForegroundColorSpan(supportTextColor), start, end, 33);
                }
                // LinkMovementMethod is what routes taps to the clickable span; without it the
                // phrase would look like a link but do nothing.
                getBinding().tvEditProfileLabel.setMovementMethod(LinkMovementMethod.getInstance());
                getBinding().tvEditProfileLabel.setText(supportText);
            }
            setProgressVisible(false);
            getBinding().rowUsername.setEditable(false);
            CustomTextView tvFooter = getBinding().rowUsername.getTvFooter();
            Intrinsics.checkNotNullExpressionValue(tvFooter, "binding.rowUsername.tvFooter");
            ProfileRingKt.gone(tvFooter);
            getBinding().rowBio.setEditable(false);
            CustomTextView tvFooter2 = getBinding().rowBio.getTvFooter();
            Intrinsics.checkNotNullExpressionValue(tvFooter2, "binding.rowBio.tvFooter");
            ProfileRingKt.gone(tvFooter2);
        } else {
            getBinding().rowHandle.setEditable(true);
            TextView textView2 = getBinding().tvEditProfileLabel;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvEditProfileLabel");
            ProfileRingKt.gone(textView2);
            getBinding().rowUsername.setEditable(true);
            CustomTextView tvFooter3 = getBinding().rowUsername.getTvFooter();
            Intrinsics.checkNotNullExpressionValue(tvFooter3, "binding.rowUsername.tvFooter");
            ProfileRingKt.visible(tvFooter3);
            setProgressVisible(true);
            getBinding().rowBio.setEditable(true);
            CustomTextView tvFooter4 = getBinding().rowBio.getTvFooter();
            Intrinsics.checkNotNullExpressionValue(tvFooter4, "binding.rowBio.tvFooter");
            ProfileRingKt.visible(tvFooter4);
            EditMojAccountBinding binding = getBinding();
            CustomTextView tvProgressState = binding.tvProgressState;
            Intrinsics.checkNotNullExpressionValue(tvProgressState, "tvProgressState");
            // The state label is hidden only at exactly 100. For 75 it stays visible, the value
            // text is number_percentage filled with 75, and the ring is set to 75.
            ProfileRingKt.setVisible(tvProgressState, progress != 100);
            binding.tvProgressValue.setText(getString(moj.core.R.string.number_percentage, Integer.valueOf(progress)));
            binding.profileProgress.setProgress(progress);
        }
    }

    /**
     * With show true the Instagram row is made visible, read-only and given a chevron. It shows
     * the handle, or the generic moj_instagram label when the handle is null or empty. With show
     * false the row is hidden and the handle is ignored.
     */
    @Override
    public final void setInstaHandle(String instaHandle, boolean show) {
        if (show) {
            MojProfileRowView mojProfileRowView = getBinding().rowInstagram;
            Intrinsics.checkNotNullExpressionValue(mojProfileRowView, "binding.rowInstagram");
            ProfileRingKt.visible(mojProfileRowView);
            getBinding().rowInstagram.setEditable(false);
            getBinding().rowInstagram.setRightImage(in.calvirio.video.lite.R.drawable.ic_chevron_condensed, in.calvirio.video.lite.R.color.mv_white);
            if (instaHandle == null || instaHandle.length() == 0) {
                MojProfileRowView mojProfileRowView2 = getBinding().rowInstagram;
                Intrinsics.checkNotNullExpressionValue(mojProfileRowView2, "binding.rowInstagram");
                MojProfileRowView.configure$default(mojProfileRowView2, null, getString(in.calvirio.sharechat.R.string.moj_instagram),
                        in.calvirio.sharechat.R.drawable.ic_instagram, 0, this, 0, null, 217);
            } else {
                MojProfileRowView mojProfileRowView3 = getBinding().rowInstagram;
                Intrinsics.checkNotNullExpressionValue(mojProfileRowView3, "binding.rowInstagram");
                MojProfileRowView.configure$default(mojProfileRowView3, null, instaHandle, in.calvirio.sharechat.R.drawable.ic_instagram, 0, this, 0, null, 217);
            }
        } else {
            MojProfileRowView mojProfileRowView4 = getBinding().rowInstagram;
            Intrinsics.checkNotNullExpressionValue(mojProfileRowView4, "binding.rowInstagram");
            ProfileRingKt.gone(mojProfileRowView4);
        }
    }

    /**
     * Swaps the handle row's right image for a spinner while a handle check is pending. The right
     * image is hidden in both cases; onHandleChecked later sets a tick through setRightImage when
     * the handle can be used.
     */
    @Override
    public final void setRightImageLoading(boolean shouldShow) {
        MojProfileRowView rowHandle = getBinding().rowHandle;
        ImageView rightImageView = rowHandle.getIvRightImage();
        Intrinsics.checkNotNullExpressionValue(rightImageView, "ivRightImage");
        ProfileRingKt.gone(rightImageView);
        if (shouldShow) {
            ProgressBar progressBar = rowHandle.getPbLoading();
            Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
            ProfileRingKt.visible(progressBar);
        } else {
            ProgressBar progressBar2 = rowHandle.getPbLoading();
            Intrinsics.checkNotNullExpressionValue(progressBar2, "pbLoading");
            ProfileRingKt.gone(progressBar2);
        }
    }

    /**
     * Resolves the string resource here, so the toast helper receives plain text rather than an
     * id.
     */
    @Override
    public final void showMessage(int messageId) {
        String string = getString(messageId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(messageId)");
        app.util3.ToastsKt.showToast(this, string, 0);
    }

    /**
     * Clears focus from all three text rows, so none of them keeps the cursor.
     */
    @Override
    public final void onChange() {
        getBinding().rowUsername.getEtValue().clearFocus();
        getBinding().rowHandle.getEtValue().clearFocus();
        getBinding().rowBio.getEtValue().clearFocus();
    }

    /**
     * Validates the edits and then saves them or leaves. For a profile that is not the user's own
     * it finishes at once. Otherwise the name must pass validateUserName and the handle must be 4
     * to 24 characters long. Valid input goes to updateProfile with isBackEvent passed on. Invalid
     * input on an explicit save shows a toast and stays open. Invalid input on a back press
     * finishes without saving.
     */
    public final void saveProfile(boolean isBackEvent) {
        // isSelfProfile is compared with Boolean.TRUE, so a null answer counts as another user's
        // profile and finishes the screen.
        if (Intrinsics.areEqual(getPresenter().isSelfProfile(), Boolean.TRUE)) {
            // validateUserName also rewrites the name row footer, so it runs on every save, even
            // when the handle turns out invalid.
            boolean validName = validateUserName(String.valueOf(getBinding().rowUsername.getEtValue().getText()));
            int handleLength = String.valueOf(getBinding().rowHandle.getEtValue().getText()).length();
            // The lower bound is inclusive and the upper bound exclusive: lengths 4 and 24 pass, 3
            // and 25 fail. An empty handle fails with length 0.
            boolean validHandle = 4 <= handleLength && handleLength < 25;
            // The outer branch is taken when both checks pass or when this is not a back press; a
            // back press with invalid input skips to finish below.
            if (validName && validHandle || !isBackEvent) {
                // The name check is tested first, so with both fields invalid only the name toast
                // appears.
                if (validName && validHandle) {
                    // The photo, gender and birthday come from the pending fields, while the name,
                    // handle and bio are read from the rows' current text at this moment.
                    getPresenter().updateProfile(String.valueOf(getBinding().rowUsername.getEtValue().getText()),
                            String.valueOf(getBinding().rowHandle.getEtValue().getText()), this.profileUrl, this.gender,
                            this.dateOfBirth, isBackEvent, String.valueOf(getBinding().rowBio.getEtValue().getText()));
                } else if (!validName) {
                    ToastHost.ToastHostUtils.showMessageRes(this, in.calvirio.sharechat.R.string.invalid_user_name);
                } else if (!validHandle) {
                    ToastHost.ToastHostUtils.showMessageRes(this, in.calvirio.sharechat.R.string.moj_handlename_invalid_error);
                }
            } else {
                // Back press with invalid input: leaves without saving and without a toast.
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Shows the top-level spinner, or hides it through the invisible helper rather than gone,
     * unlike the other progress views here.
     */
    @Override
    public final void setMojProgress(boolean show) {
        if (show) {
            ProgressBar progressBar = getBinding().mojProgress;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.mojProgress");
            ProfileRingKt.visible(progressBar);
        } else {
            ProgressBar progressBar2 = getBinding().mojProgress;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.mojProgress");
            ProfileRingKt.invisible(progressBar2);
        }
    }

    /**
     * Offers to save or discard the pending edits, with SaveChangeClickListener on the positive
     * button and DiscardChangeClickListener on the negative one.
     */
    @Override
    public final void showProfileChangeDialog() {
        String string = getString(in.calvirio.sharechat.R.string.profile_change);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.profile_change)");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(string).setPositiveButton(in.calvirio.sharechat.R.string.save_change, new SaveChangeClickListener(this, 1))
                .setNegativeButton(in.calvirio.sharechat.R.string.discard_change, new DiscardChangeClickListener(this));
        // The custom title view replaces the plain title set above, so the same text can wrap over
        // several lines: setSingleLine(false), size 15 in unit 1 (dip), and 10 dp of padding
        // converted to pixels for the current screen.
        TextView titleView = new TextView(this);
        titleView.setTextSize(1, 15.0F);
        int padding = (int) app.util7.GeneralUtilKt.dpToPx(10.0F, this);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setSingleLine(false);
        titleView.setText(in.calvirio.sharechat.R.string.profile_change);
        builder.setCustomTitle(titleView);
        builder.create().show();
    }

    /**
     * Accepts only a RESULT_OK (-1) reply to RESULT_PICK_IMAGE whose type extra equals
     * IMAGE_PICK_PROFILE. A null data intent fails that type check, so nothing changes.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_PICK_IMAGE && resultCode == -1) {
            String stringExtra;
            if (data != null) {
                stringExtra = data.getStringExtra("PICK_IMAGE_URL_EXTRA");
            } else {
                stringExtra = null;
            }
            if (Intrinsics.areEqual(data != null ? data.getStringExtra("PICK_IMAGE_TYPE_EXTRA") : null, "IMAGE_PICK_PROFILE")) {
                // profileUrl takes the URL extra even when it is null. Only a non-null URL is
                // loaded into the photo, with force set.
                this.profileUrl = stringExtra;
                if (stringExtra != null) {
                    setProfilePhoto(stringExtra, true);
                }
            }
        }
    }

    /**
     * Builds the screen. The order is: attach to the presenter, find every required view, store
     * the binding and set the content view, let the presenter load, wire the listeners, and then
     * apply the intent extras.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before the layout exists; the binding is stored only further
        // down.
        getPresenter().takeView(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent; setContentView attaches it only after every required child
        // has been found.
        View view = inflater.inflate(in.calvirio.sharechat.R.layout.activity_edit_moj_account, null, false);
        // missingId always holds the id currently being looked up. When a lookup returns null,
        // control falls through to the throw at the end, which names that view's resource.
        int missingId = in.calvirio.sharechat.R.id.confirm_edit;
        CustomTextView confirmEdit = (CustomTextView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.confirm_edit, view);
        if (confirmEdit != null) {
            missingId = in.calvirio.sharechat.R.id.ib_back;
            ImageButton ibBack = (ImageButton) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.ib_back, view);
            if (ibBack != null) {
                missingId = in.calvirio.sharechat.R.id.iv_profile_photo_moj;
                CustomImageView ivProfilePhotoMoj = (CustomImageView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.iv_profile_photo_moj,
                        view);
                if (ivProfilePhotoMoj != null) {
                    missingId = in.calvirio.sharechat.R.id.moj_progress;
                    ProgressBar mojProgress = (ProgressBar) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.moj_progress, view);
                    if (mojProgress != null) {
                        missingId = in.calvirio.sharechat.R.id.profileProgress;
                        ProgressBar profileProgress = (ProgressBar) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.profileProgress, view);
                        if (profileProgress != null) {
                            missingId = in.calvirio.sharechat.R.id.row_bio;
                            MojProfileRowView rowBio = (MojProfileRowView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.row_bio,
                                    view);
                            if (rowBio != null) {
                                missingId = in.calvirio.sharechat.R.id.row_birthday;
                                MojProfileRowView rowBirthday = (MojProfileRowView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.row_birthday,
                                        view);
                                if (rowBirthday != null) {
                                    missingId = in.calvirio.sharechat.R.id.row_external_links;
                                    MojProfileRowView rowExternalLinks = (MojProfileRowView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.row_external_links,
                                            view);
                                    if (rowExternalLinks != null) {
                                        missingId = in.calvirio.sharechat.R.id.row_gender;
                                        MojProfileRowView rowGender = (MojProfileRowView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.row_gender,
                                                view);
                                        if (rowGender != null) {
                                            missingId = in.calvirio.sharechat.R.id.row_handle;
                                            MojProfileRowView rowHandle = (MojProfileRowView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.row_handle,
                                                    view);
                                            if (rowHandle != null) {
                                                missingId = in.calvirio.sharechat.R.id.row_instagram;
                                                MojProfileRowView rowInstagram = (MojProfileRowView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.row_instagram,
                                                        view);
                                                if (rowInstagram != null) {
                                                    missingId = in.calvirio.sharechat.R.id.row_phone_no;
                                                    MojProfileRowView rowPhoneNo = (MojProfileRowView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.row_phone_no,
                                                            view);
                                                    if (rowPhoneNo != null) {
                                                        missingId = in.calvirio.sharechat.R.id.row_username;
                                                        MojProfileRowView rowUsername = (MojProfileRowView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.row_username,
                                                                view);
                                                        if (rowUsername != null) {
                                                            missingId = in.calvirio.sharechat.R.id.toolbar;
                                                            // The toolbar has to be present, but it is not kept
                                                            // in the binding.
                                                            if ((LinearLayout) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.toolbar,
                                                                    view) != null) {
                                                                missingId = in.calvirio.sharechat.R.id.tv_change_photo;
                                                                TextView tvChangePhoto = (TextView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.tv_change_photo,
                                                                        view);
                                                                if (tvChangePhoto != null) {
                                                                    missingId = in.calvirio.sharechat.R.id.tvEditProfileLabel;
                                                                    TextView tvEditProfileLabel = (TextView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.tvEditProfileLabel,
                                                                            view);
                                                                    if (tvEditProfileLabel != null) {
                                                                        missingId = in.calvirio.sharechat.R.id.tvProgressState;
                                                                        CustomTextView tvProgressState = (CustomTextView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.tvProgressState,
                                                                                view);
                                                                        if (tvProgressState != null) {
                                                                            missingId = in.calvirio.sharechat.R.id.tvProgressValue;
                                                                            CustomTextView tvProgressValue = (CustomTextView) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.tvProgressValue,
                                                                                    view);
                                                                            if (tvProgressValue != null) {
                                                                                missingId = in.calvirio.sharechat.R.id.vs_handle_info_nudge_view;
                                                                                ViewStub vsHandleInfoNudgeView = (ViewStub) ViewBindingUtils.findChildViewById(in.calvirio.sharechat.R.id.vs_handle_info_nudge_view,
                                                                                        view);
                                                                                if (vsHandleInfoNudgeView != null) {
                                                                                    EditMojAccountBinding binding = new EditMojAccountBinding((LinearLayout) view, confirmEdit,
                                                                                            ibBack, ivProfilePhotoMoj, mojProgress, profileProgress, rowBio, rowBirthday,
                                                                                            rowExternalLinks, rowGender, rowHandle, rowInstagram, rowPhoneNo,
                                                                                            rowUsername, tvChangePhoto, tvEditProfileLabel, tvProgressState, tvProgressValue,
                                                                                            vsHandleInfoNudgeView);
                                                                                    // From here getBinding returns this binding, so
                                                                                    // every getBinding call below and in later callbacks
                                                                                    // reads these views.
                                                                                    bindingDelegate.setValue(this, $$delegatedProperties[0], binding);
                                                                                    setContentView(getBinding().root);
                                                                                    // initialize and loadProfile run after
                                                                                    // setContentView, so callbacks such as showProfile
                                                                                    // find the rows already attached to the window.
                                                                                    getPresenter().initialize();
                                                                                    getPresenter().loadProfile();
                                                                                    getBinding().ibBack.setOnClickListener(new m0_2(this, 23));
                                                                                    getBinding().ivProfilePhotoMoj.setOnClickListener(new ClickDispatcher(this, 22));
                                                                                    // A mutable holder shared with HandleTextWatcher,
                                                                                    // starting as an empty string. The holder itself is
                                                                                    // passed, so any value the watcher stores in it
                                                                                    // stays across text changes.
                                                                                    Ref.ObjectRef<String> previousHandle = new Ref.ObjectRef<>();
                                                                                    previousHandle.element = "";
                                                                                    getBinding().rowHandle.getEtValue()
                                                                                            .addTextChangedListener(new HandleTextWatcher(this,
                                                                                            previousHandle));
                                                                                    getBinding().rowUsername.getEtValue()
                                                                                            .addTextChangedListener(new UsernameTextWatcher(this));
                                                                                    getBinding().rowBio.getEtValue()
                                                                                            .addTextChangedListener(new BioTextWatcher(this));
                                                                                    getBinding().rowUsername.getEtValue()
                                                                                            .setOnTouchListener(new AdsTouchListener(this, 1));
                                                                                    getBinding().rowHandle.getEtValue()
                                                                                            .setOnTouchListener(new TouchListener(this, 0));
                                                                                    getBinding().confirmEdit.setOnClickListener(new ViewClickListener(this, 19));
                                                                                    AppCompatEditText etValue = getBinding().rowInstagram.getEtValue();
                                                                                    Intrinsics.checkNotNullExpressionValue(etValue, "binding.rowInstagram.etValue");
                                                                                    ProfileRingKt.setOnClickAction(etValue, new InstagramClickAction(this));
                                                                                    AppCompatEditText etValue2 = getBinding().rowExternalLinks.getEtValue();
                                                                                    Intrinsics.checkNotNullExpressionValue(etValue2,
                                                                                            "binding.rowExternalLinks.etValue");
                                                                                    ProfileRingKt.setOnClickAction(etValue2, new SubmitClickAction(this));
                                                                                    AppCompatEditText etValue3 = getBinding().rowGender.getEtValue();
                                                                                    Intrinsics.checkNotNullExpressionValue(etValue3, "binding.rowGender.etValue");
                                                                                    ProfileRingKt.setOnClickAction(etValue3, new GenderSelectClickAction(this));
                                                                                    AppCompatEditText etValue4 = getBinding().rowBirthday.getEtValue();
                                                                                    Intrinsics.checkNotNullExpressionValue(etValue4, "binding.rowBirthday.etValue");
                                                                                    ProfileRingKt.setOnClickAction(etValue4, new DobSelectClickAction(this));
                                                                                    getBinding().rowBio.getEtValue()
                                                                                            .setOnTouchListener(new AdTouchListener(this, 1));
                                                                                    AppCompatEditText etValue5 = getBinding().rowPhoneNo.getEtValue();
                                                                                    Intrinsics.checkNotNullExpressionValue(etValue5, "binding.rowPhoneNo.etValue");
                                                                                    ProfileRingKt.setOnClickAction(etValue5, new NumberVerifyClickAction(this));
                                                                                    TextView textView = getBinding().tvChangePhoto;
                                                                                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvChangePhoto");
                                                                                    ProfileRingKt.setOnClickAction(textView, new ToggleClickAction(this));
                                                                                    // Shows the coach mark only when the intent asks for
                                                                                    // the nudge and the presenter reports it not yet
                                                                                    // shown, and then marks it shown so the same check
                                                                                    // fails next time.
                                                                                    Bundle extras = getIntent().getExtras();
                                                                                    if (extras != null && extras.getBoolean("nudge_to_show")
                                                                                            && !getPresenter().isHandleNudgeShown()) {
                                                                                        showCoachMark();
                                                                                        getPresenter().markHandleNudgeShown();
                                                                                    }
                                                                                    String stringExtra = getIntent()
                                                                                            .getStringExtra("highlight_profile_type");
                                                                                    // Defaults to NONE when the extra is missing;
                                                                                    // showProfile reads this field for newly added
                                                                                    // profiles.
                                                                                    this.highlightProfileType = stringExtra == null ? "NONE" : stringExtra;
                                                                                    // Runs on every successful onCreate, after listeners
                                                                                    // and extras are in place.
                                                                                    getPresenter().onScreenOpened();
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. The message names the resource of missingId, for
        // example the row_bio resource when that row is absent from the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * After a granted storage reply (first result 0, PERMISSION_GRANTED) to code 213, it opens the
     * picker with the saved profile URL from the presenter's user entity and the pickType set
     * earlier. An empty result array, as when the prompt is interrupted, does nothing. So does a
     * denial, a missing user entity or a null URL.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RESULT_UPLOAD_IMAGE_STORAGE_PERMISSION && grantResults.length != 0 && grantResults[0] == 0) {
            UserEntity userEntity = getPresenter().getUserEntity();
            if (userEntity != null) {
                String imagePath = userEntity.getProfileUrl();
                if (imagePath != null) {
                    PictureChangeActivity.Companion companion = PictureChangeActivity.companion;
                    companion.getClass();
                    startActivityForResult(PictureChangeActivity.Companion.createIntent(this, imagePath, this.pickType, Boolean.FALSE, getScreenName()), RESULT_PICK_IMAGE);
                }
            }
        }
    }

    /**
     * With canProceed true, the handle footer goes back to the stored handle without the error
     * style and a green tick is set on the right. When message is non-null, the row text is
     * replaced with it. With canProceed false, the footer shows the handle_in_use error instead.
     */
    @Override
    public final void onHandleChecked(String message, boolean canProceed) {
        if (canProceed) {
            MojProfileRowView mojProfileRowView = getBinding().rowHandle;
            Intrinsics.checkNotNullExpressionValue(mojProfileRowView, "binding.rowHandle");
            String currentHandle = this.handle;
            mojProfileRowView.setFooterDescription(currentHandle, false);
            MojProfileRowView mojProfileRowView2 = getBinding().rowHandle;
            Intrinsics.checkNotNullExpressionValue(mojProfileRowView2, "binding.rowHandle");
            mojProfileRowView2.setRightImage(in.calvirio.video.lite.R.drawable.ic_tick_green_16dp, null);
            if (message != null) {
                // setText notifies the TextWatchers on this field, including the HandleTextWatcher
                // added in onCreate.
                getBinding().rowHandle.getEtValue().setText(message);
                // Places the cursor after the last character, for example at 8 for an eight-letter
                // handle, so further typing appends.
                getBinding().rowHandle.getEtValue().setSelection(message.length());
            }
        } else {
            getBinding().rowHandle.setFooterDescription(getString(in.calvirio.sharechat.R.string.handle_in_use), true);
        }
    }

    /**
     * Fills every row from the loaded user. The hideHandleField flag gates the name, handle and
     * bio setup and is also passed as the force flag to the photo, gender and birthday setters.
     * With it false, those setters refresh only values equal to what is already stored. The phone
     * row is always set up, the Instagram and links rows follow their own flags, and newlyAdded
     * triggers the highlight chosen by highlightProfileType.
     */
    @Override
    public final void showProfile(UserEntity userEntity, String handle2, boolean hideHandleField, boolean needToShowInstagram, boolean newlyAdded, boolean needToShowRowEntity, int entityCount) {
        Intrinsics.checkNotNullParameter(userEntity, "userEntity");
        // Stored before anything else, so the footer set further down and later onHandleChecked
        // calls show this value.
        this.handle = handle2;
        String userName = userEntity.getUserName();
        if (hideHandleField) {
            MojProfileRowView mojProfileRowView = getBinding().rowUsername;
            Intrinsics.checkNotNullExpressionValue(mojProfileRowView, "binding.rowUsername");
            String string = getString(in.calvirio.sharechat.R.string.moj_full_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.moj_full_name)");
            Integer userIcon = moj.core.ui.R.drawable.ic_user;
            TextPatterns.INSTANCE.getClass();
            Regex newLinePattern = TextPatterns.newLinePattern;
            // The 30 passed here equals the name length limit in validateUserName; newLinePattern
            // is handed to the row's input filter.
            MojProfileRowView.configure$default(mojProfileRowView, string, userName, userIcon, 30, this, 0, new PatternInputFilter(newLinePattern, false, 6), 72);
        }
        String handleName = userEntity.getHandleName();
        if (hideHandleField) {
            MojProfileRowView mojProfileRowView2 = getBinding().rowHandle;
            Intrinsics.checkNotNullExpressionValue(mojProfileRowView2, "binding.rowHandle");
            String string = getString(in.calvirio.sharechat.R.string.moj_id);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.moj_id)");
            Integer handleIcon = moj.core.ui.R.drawable.ic_user_handle;
            TextPatterns.INSTANCE.getClass();
            Regex handlePattern = TextPatterns.handlePattern;
            MojProfileRowView.configure$default(mojProfileRowView2, string, handleName, handleIcon, 0, this, 0, new PatternInputFilter(handlePattern, true, 2), 88);
            CustomTextView tvFooter = getBinding().rowHandle.getTvFooter();
            Intrinsics.checkNotNullExpressionValue(tvFooter, "tvFooter");
            ProfileRingKt.visible(tvFooter);
            Bundle extras = getIntent().getExtras();
            // The handle info icon appears only when the intent asked for the nudge; tapping it
            // runs HandleInfoClickAction. Without the extra, the icon is left as it was.
            if (extras != null && extras.getBoolean("nudge_to_show")) {
                ImageView ivInfoImage = getBinding().rowHandle.getIvInfoImage();
                Intrinsics.checkNotNullExpressionValue(ivInfoImage, "ivInfoImage");
                ProfileRingKt.visible(ivInfoImage);
                ImageView ivInfoImage2 = getBinding().rowHandle.getIvInfoImage();
                Intrinsics.checkNotNullExpressionValue(ivInfoImage2, "binding.rowHandle.ivInfoImage");
                ProfileRingKt.setOnClickAction(ivInfoImage2, new HandleInfoClickAction(this));
            }
            MojProfileRowView mojProfileRowView3 = getBinding().rowHandle;
            Intrinsics.checkNotNullExpressionValue(mojProfileRowView3, "binding.rowHandle");
            mojProfileRowView3.setFooterDescription(this.handle, false);
        }
        String status = userEntity.getStatus();
        if (hideHandleField) {
            MojProfileRowView mojProfileRowView4 = getBinding().rowBio;
            Intrinsics.checkNotNullExpressionValue(mojProfileRowView4, "binding.rowBio");
            String string = getString(in.calvirio.sharechat.R.string.moj_bio);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.moj_bio)");
            MojProfileRowView.configure$default(mojProfileRowView4, string, status, moj.core.ui.R.drawable.ic_pencil, 150, this, 3, new BioInputFilter(), 8);
            CustomTextView tvFooter = getBinding().rowBio.getTvFooter();
            Intrinsics.checkNotNullExpressionValue(tvFooter, "tvFooter");
            ProfileRingKt.visible(tvFooter);
        }
        // hideHandleField doubles as the force flag here. With false, setGender for instance
        // returns early for any gender that differs from the stored one.
        setProfilePhoto(userEntity.getProfileUrl(), hideHandleField);
        setGender(userEntity.getGender(), hideHandleField);
        setBirthday(userEntity.getDateOfBirth(), hideHandleField);
        String phone = userEntity.getPhone();
        MojProfileRowView rowPhoneNo = getBinding().rowPhoneNo;
        rowPhoneNo.setEditable(false);
        rowPhoneNo.setRightImage(in.calvirio.video.lite.R.drawable.ic_chevron_condensed, in.calvirio.video.lite.R.color.mv_white);
        // The phone row is read-only with a chevron; a null or empty phone shows the phone_number
        // placeholder instead of a number.
        MojProfileRowView.configure$default(rowPhoneNo, null,
                phone == null || phone.length() == 0
                ? ProfileRingKt.getString(in.calvirio.sharechat.R.string.phone_number, rowPhoneNo) : phone,
                in.calvirio.video.lite.R.drawable.ic_phone, 0, this, 0, null, 217);
        // Delegates to setInstaHandle, which hides the row when needToShowInstagram is false,
        // whatever the handle.
        setInstaHandle(userEntity.getIgHandle(), needToShowInstagram);
        if (needToShowRowEntity) {
            MojProfileRowView mojProfileRowView5 = getBinding().rowExternalLinks;
            Intrinsics.checkNotNullExpressionValue(mojProfileRowView5, "binding.rowExternalLinks");
            ProfileRingKt.visible(mojProfileRowView5);
            getBinding().rowExternalLinks.setEditable(false);
            getBinding().rowExternalLinks.setRightImage(in.calvirio.video.lite.R.drawable.ic_chevron_condensed, in.calvirio.video.lite.R.color.mv_white);
            MojProfileRowView mojProfileRowView6 = getBinding().rowExternalLinks;
            Intrinsics.checkNotNullExpressionValue(mojProfileRowView6, "binding.rowExternalLinks");
            MojProfileRowView.configure$default(mojProfileRowView6, null, getString(in.calvirio.sharechat.R.string.links),
                    in.calvirio.sharechat.R.drawable.ic_social_link, 0, this, 0, null, 217);
            String linksLabel;
            // The right label reads count_links_added filled with the count, for example 3, or
            // new_label when the count is 0 or less.
            if (entityCount > 0) {
                linksLabel = getString(in.calvirio.sharechat.R.string.count_links_added, Integer.valueOf(entityCount));
            } else {
                linksLabel = getString(in.calvirio.sharechat.R.string.new_label);
            }
            Intrinsics.checkNotNullExpressionValue(linksLabel, "if(externalLinksCount > \u2026.new_label)\n            }");
            getBinding().rowExternalLinks.setRightTextViewLabel(linksLabel);
        } else {
            MojProfileRowView mojProfileRowView7 = getBinding().rowExternalLinks;
            Intrinsics.checkNotNullExpressionValue(mojProfileRowView7, "binding.rowExternalLinks");
            ProfileRingKt.gone(mojProfileRowView7);
        }
        // Highlights run only for a newly added profile and only for USER_NAME or USER_BIO. Any
        // other value, including NONE, changes no style and does not notify the presenter.
        if (newlyAdded) {
            String currentHandleName = userEntity.getHandleName();
            EditMojAccountBinding binding = getBinding();
            String type = highlightProfileType;
            if (Intrinsics.areEqual(type, "USER_NAME")) {
                CustomImageView ivLeftImage = binding.rowUsername.getIvLeftImage();
                Intrinsics.checkNotNullExpressionValue(ivLeftImage, "rowUsername.ivLeftImage");
                ViewExtensionsKt.setSrcInTint(ivLeftImage, in.calvirio.sharechat.R.color.turbo);
                binding.rowUsername.getEtValue().setBackgroundResource(in.calvirio.sharechat.R.drawable.bg_profile_highlight);
                // isDigitsOnly returns true for an empty string, so the length check keeps an
                // empty handle from being highlighted. With USER_NAME, the handle 12345 is
                // highlighted as well, while abc12 is not.
                if (currentHandleName.length() != 0 && TextUtils.isDigitsOnly(currentHandleName)) {
                    CustomImageView ivLeftImage2 = binding.rowHandle.getIvLeftImage();
                    Intrinsics.checkNotNullExpressionValue(ivLeftImage2, "rowHandle.ivLeftImage");
                    ViewExtensionsKt.setSrcInTint(ivLeftImage2, in.calvirio.sharechat.R.color.turbo);
                    binding.rowHandle.getEtValue().setBackgroundResource(in.calvirio.sharechat.R.drawable.bg_profile_highlight);
                }
                // Each highlight branch reports to the presenter once, after its styles are
                // applied.
                getPresenter().onProfileFieldHighlighted();
            } else if (Intrinsics.areEqual(type, "USER_BIO")) {
                // The bio highlight styles only the bio row; the name and handle rows keep their
                // current look.
                CustomImageView ivLeftImage = binding.rowBio.getIvLeftImage();
                Intrinsics.checkNotNullExpressionValue(ivLeftImage, "rowBio.ivLeftImage");
                ViewExtensionsKt.setSrcInTint(ivLeftImage, in.calvirio.sharechat.R.color.turbo);
                binding.rowBio.getEtValue().setBackgroundResource(in.calvirio.sharechat.R.drawable.bg_profile_highlight);
                getPresenter().onProfileFieldHighlighted();
            }
        }
    }

    /**
     * Returns true only for a non-blank name of at most 30 characters, all ASCII. On success it
     * hides the footer description; each failure writes its own error message into the name row
     * footer and returns false.
     */
    public final boolean validateUserName(String userName) {
        // Blank means empty or whitespace only, so three spaces fail here with
        // profile_name_error_message.
        if (StringsKt.isBlank(userName)) {
            getBinding().rowUsername.setFooterDescription(getString(in.calvirio.sharechat.R.string.profile_name_error_message), true);
        } else {
            // The limit is inclusive: 30 characters pass on to the ASCII check, while 31 fall
            // through to the user_name_limit message.
            if (userName.length() <= 30) {
                UserNameValidator.INSTANCE.getClass();
                // Only ASCII characters are allowed in the name.
                boolean isAscii = true;
                int length = userName.length();
                for (int index = 0; index < length; index++) {
                    // Any char above 0x7F fails: café fails on é at 0xE9, while cafe passes. Each
                    // UTF-16 unit is checked, so emoji fail too.
                    if (userName.charAt(index) > '\u007f') {
                        isAscii = false;
                        break;
                    }
                }
                if (!isAscii) {
                    getBinding().rowUsername.setFooterDescription(getString(in.calvirio.sharechat.R.string.user_name_no_special_chars), true);
                    return false;
                }
                // Only the success path hides the footer description; every failure path leaves it
                // showing its error.
                CustomTextView tvFooterDescription = getBinding().rowUsername.getTvFooterDescription();
                Intrinsics.checkNotNullExpressionValue(tvFooterDescription, "binding.rowUsername.tvFooterDescription");
                ProfileRingKt.gone(tvFooterDescription);
                return true;
            }
            // Reached only when the name is longer than 30; the message is formatted with 30.
            getBinding().rowUsername.setFooterDescription(StringUtilsKt.formatStringRes(this, in.calvirio.sharechat.R.string.user_name_limit, 30), true);
        }
        return false;
    }

    /**
     * Builds a new cancelable dialog on every call and shows it unless the activity is finishing;
     * loadingDialog keeps only the latest one.
     */
    @Override
    public final void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        (loadingDialog = new InstagramAuthDialog(this, getPresenter())).setCancelable(true);
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Undoes the showProfile highlight on all three rows, restoring white icons and the rounded
     * light black background, whether or not each row was highlighted.
     */
    public final void resetFieldStyles() {
        EditMojAccountBinding binding = getBinding();
        CustomImageView ivLeftImage = binding.rowUsername.getIvLeftImage();
        Intrinsics.checkNotNullExpressionValue(ivLeftImage, "rowUsername.ivLeftImage");
        ViewExtensionsKt.setSrcInTint(ivLeftImage, moj.dwelltime.R.color.white);
        binding.rowUsername.getEtValue().setBackgroundResource(moj.core.ui.R.drawable.shape_rectangle_rounded_8_light_black);
        CustomImageView ivLeftImage2 = binding.rowHandle.getIvLeftImage();
        Intrinsics.checkNotNullExpressionValue(ivLeftImage2, "rowHandle.ivLeftImage");
        ViewExtensionsKt.setSrcInTint(ivLeftImage2, moj.dwelltime.R.color.white);
        binding.rowHandle.getEtValue().setBackgroundResource(moj.core.ui.R.drawable.shape_rectangle_rounded_8_light_black);
        CustomImageView ivLeftImage3 = binding.rowBio.getIvLeftImage();
        Intrinsics.checkNotNullExpressionValue(ivLeftImage3, "rowBio.ivLeftImage");
        ViewExtensionsKt.setSrcInTint(ivLeftImage3, moj.dwelltime.R.color.white);
        binding.rowBio.getEtValue().setBackgroundResource(moj.core.ui.R.drawable.shape_rectangle_rounded_8_light_black);
    }

    /**
     * Uses the same guard as setGender, so unforced calls go on only when birthday equals
     * dateOfBirth. The raw value, possibly null, is stored before the placeholder is substituted,
     * so a null birthday leaves dateOfBirth null while the row shows moj_birthday.
     */
    public final void setBirthday(String birthday, boolean forceUpdate) {
        if (!Intrinsics.areEqual(this.dateOfBirth, birthday) && !forceUpdate) {
            return;
        }
        this.dateOfBirth = birthday;
        // The birthday row is always read-only with a chevron; changes come only from
        // onDateSelected.
        getBinding().rowBirthday.setEditable(false);
        getBinding().rowBirthday.setRightImage(in.calvirio.video.lite.R.drawable.ic_chevron_condensed, in.calvirio.video.lite.R.color.mv_white);
        MojProfileRowView mojProfileRowView = getBinding().rowBirthday;
        Intrinsics.checkNotNullExpressionValue(mojProfileRowView, "binding.rowBirthday");
        if (birthday == null) {
            birthday = getString(in.calvirio.sharechat.R.string.moj_birthday);
            Intrinsics.checkNotNullExpressionValue(birthday, "getString(R.string.moj_birthday)");
        }
        MojProfileRowView.configure$default(mojProfileRowView, null, birthday, in.calvirio.sharechat.R.drawable.ic_calendar, 0, this, 0, null, 217);
    }

    /**
     * Hides only the right layout and leaves the left one. coachMarkBinding must be set by now, or
     * checkNotNull throws.
     */
    @Override
    public final void hideCoachMark() {
        RelativePairBinding relativePairBinding = coachMarkBinding;
        Intrinsics.checkNotNull(relativePairBinding);
        RelativeLayout relativeLayout = relativePairBinding.rightLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "layoutCoachMarkForEditPr\u2026rofileHandleInfoNudgeView");
        ProfileRingKt.gone(relativeLayout);
    }

    /**
     * Stores gender2 and shows its label on the read-only gender row. UNKNOWN, and any value
     * without its own case, fall to the generic moj_gender label.
     */
    public final void setGender(Gender gender2, boolean forceUpdate) {
        if (gender != gender2 && !forceUpdate) {
            return;
        }
        // Assigned before the label is chosen, so saveProfile sends this value even when it shows
        // the generic label.
        gender = gender2;
        getBinding().rowGender.setEditable(false);
        getBinding().rowGender.setRightImage(in.calvirio.video.lite.R.drawable.ic_chevron_condensed, in.calvirio.video.lite.R.color.mv_white);
        MojProfileRowView mojProfileRowView = getBinding().rowGender;
        Intrinsics.checkNotNullExpressionValue(mojProfileRowView, "binding.rowGender");
        int labelRes;
        switch (gender2) {
            case MALE:
                labelRes = in.calvirio.sharechat.R.string.moj_gender_male;
                break;
            case FEMALE:
                labelRes = in.calvirio.sharechat.R.string.moj_gender_female;
                break;
            case NON_BINARY:
                labelRes = in.calvirio.sharechat.R.string.moj_gender_non_binary;
                break;
            case PREFER_NOT_TO_SAY:
                labelRes = in.calvirio.sharechat.R.string.moj_gender_prefer_not_to_say;
                break;
            default:
                labelRes = in.calvirio.sharechat.R.string.moj_gender;
                break;
        }
        String desc = getString(labelRes);
        Intrinsics.checkNotNullExpressionValue(desc, "getString(when (gender) \u2026ing.moj_gender\n        })");
        MojProfileRowView.configure$default(mojProfileRowView, null, desc, in.calvirio.sharechat.R.drawable.ic_gender, 0, this, 0, null, 217);
    }

    /**
     * A null id means there is nothing to show; duration 0 is Toast.LENGTH_SHORT.
     */
    @Override
    public final void showToast(Integer messageRes) {
        if (messageRes != null) {
            Toast.makeText(this, getString(messageRes.intValue()), 0).show();
        }
    }

    @Override
    public final String getScreenName() {
        return tag;
    }

    /**
     * Exposed to the presenter through the view interface; runs the same reset as
     * resetFieldStyles.
     */
    @Override
    public final void resetHighlights() {
        resetFieldStyles();
    }

    /**
     * Writes the given error into the handle footer with the error flag set, the same footer that
     * onHandleChecked updates.
     */
    @Override
    public final void showInvalidHandleError(int handleErrorRes) {
        getBinding().rowHandle.setFooterDescription(getString(handleErrorRes), true);
    }

    @Override
    public final void onDataCleared() {}

    /**
     * Hands the injected presenter to the base class as its argument handler; like getPresenter,
     * it throws while injection has not filled the field.
     */
    @Override
    public final ArgumentHandler<EditProfileView2> getMvpPresenter() {
        return getPresenter();
    }

    /**
     * Always forced, so the picked value replaces the stored gender and the row label.
     */
    @Override
    public final void onGenderSelected(Gender gender) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        setGender(gender, true);
    }

    /**
     * Reads the binding that onCreate stored, keyed by the single property in
     * $$delegatedProperties.
     */
    public final EditMojAccountBinding getBinding() {
        return (EditMojAccountBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Throws UninitializedPropertyAccessException when the field is still null, instead of
     * returning null to the caller.
     */
    public final EditProfilePresenter getPresenter() {
        EditProfilePresenter editProfilePresenter = this.presenter;
        if (editProfilePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return editProfilePresenter;
    }

    /**
     * super is not called, so leaving the screen depends on saveProfile. It finishes for invalid
     * input or another user's profile, and otherwise passes isBackEvent true to updateProfile
     * without finishing here.
     */
    @Override
    public final void onBackPressed() {
        saveProfile(true);
    }

    /**
     * Called through the view interface to close the screen directly, without validation or
     * saving.
     */
    @Override
    public final void onCloseRequested() {
        finish();
    }

    /**
     * Static helper for building the launch intent; its only instance is the Factory field.
     */
    public static final class Factory {
        private Factory() {}

        // Bits of mask mark the arguments that were left at their defaults.
        public static Intent createIntent$default(MojEditProfileActivity.Factory factory, Context context, boolean nudgeToShow,
                SourceReferrer referrer, String highlightProfileType, int mask) {
            // is_self is written true only when bit 2 of mask is clear. Bit 4 forces nudgeToShow
            // to false and bit 8 drops the referrer. Example: mask 12 gives is_self true, no nudge
            // and no referrer extra.
            boolean isSelf = (mask & 2) == 0;
            if ((mask & 4) != 0) {
                nudgeToShow = false;
            }
            if ((mask & 8) != 0) {
                referrer = null;
            }
            factory.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(highlightProfileType, "highlightProfileType");
            Intent intent = new Intent(context, MojEditProfileActivity.class);
            intent.putExtra("is_self", isSelf);
            intent.putExtra("nudge_to_show", nudgeToShow);
            // The referrer extra is added only when a referrer is present.
            if (referrer != null) {
                BundleExtras.putReferrer(intent, referrer);
            }
            // Always written, since highlightProfileType is checked to be non-null above; onCreate
            // falls back to NONE only when the extra is missing.
            intent.putExtra("highlight_profile_type", highlightProfileType);
            return intent;
        }

        /**
         * The int argument is ignored; it only selects this public constructor for the static
         * Factory field.
         */
        public Factory(int marker) {
            this();
        }
    }
}
