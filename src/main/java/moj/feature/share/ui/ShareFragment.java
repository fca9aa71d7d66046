/*
 * Builds a bottom sheet of share choices from its arguments alone. Companion.show packs the
 * target, entity id, extras and flags into a Bundle, and every later read goes through
 * requireArguments. When the view is created, the sheet adds a fixed row of app icons. A profile
 * then gets two fixed actions, while a post starts a collector whose results replace the action
 * rows whenever they arrive. Every row is also kept in shown, and a tap goes through
 * onOptionClicked to whichever listener interface the parent fragment implements, then dismisses
 * the sheet.
 */
package moj.feature.share.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.post.repository.VideoFeedRepository;
import app.share.actions.ActionIcon;
import app.share.actions.ActionIconBase;
import app.share.actions.ActionToggle;
import app.share.actions.ActionToggles;
import app.share.actions.ShareConfig;
import app.share.actions.ShareItem;
import app.share.actions.ShareTarget2;
import app.share.actions.SocialShareIcon;
import component.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import in.calvirio.sharechat.R;
import io.intercom.android.sdk.homescreen.a_2;
import kotlin.Unit;
import rr1.ShareBottomSheetListener;
import share.options.InterstitialMediationConfig;
import share.options.PostShareOptionUseCase;
import share.options.PostShareOptionUseCaseKt;
import share.options.PostShareOptionsCollector;
import sharemodel.ShareModel;
import shareoption.AppShareOption;
import shareoption.ShareActionOption;
import shareoption.ShareEntity;
import shareoption.ShareOption;
import sharepackage.SharePackage;
import sharesheet.ShareSheetListener;
import videosharing.VideoSharingRevampVariant;

/**
 * The share sheet of a post or a profile: the apps to share to, then the actions on what is shared
 * (for a post, those of {@link PostShareOptionsCollector}). The picked option goes to the parent
 * fragment, as a {@link ShareBottomSheetListener} or a {@link ShareSheetListener}, and the sheet closes;
 * its cancel closes it too.
 */
public final class ShareFragment extends BottomSheetDialogFragment {
    /**
     * Both fields hold the same instance.
     */
    public static final Companion Companion = new Companion();
    public static final Companion COMPANION = Companion;

    /** Whether the sheet was opened from the video player, a list of the user's own, and which list. */
    public static final String KEY_EXTRAS = "extras";

    /** The options shown, the apps first. */
    public final List<ActionIconBase> shown = new ArrayList<>();
    /**
     * Set only for posts, in onViewCreated; the toggle rows call it, and those rows appear only
     * for posts.
     */
    public PostShareOptionUseCase useCase;
    /**
     * The action container; it is set in onViewCreated before any row is added, so addOption
     * cannot run any earlier.
     */
    private LinearLayout options;

    public static final class Companion {
        private Companion() {
        }

        /** Shows the sheet for the entity [entityId] of [target]; [isDuetAllowed] offers the post's duet and dislike. */
        public ShareFragment show(FragmentManager fragmentManager, ShareModel.ShareTarget target, String entityId, Bundle extras,
                                  boolean isFollower, boolean isDuetAllowed) {
            Bundle args = new Bundle();
            // The target is stored by its enum name and read back with valueOf in target().
            args.putString("target", target.name());
            args.putString("entityId", entityId);
            args.putBundle(KEY_EXTRAS, extras);
            args.putBoolean("isFollower", isFollower);
            args.putBoolean("isDuetAllowed", isDuetAllowed);
            ShareFragment sheet = new ShareFragment();
            sheet.setArguments(args);
            // Passing a tag to show lets the fragment manager find the sheet by that tag later.
            sheet.show(fragmentManager, "ShareFragment");
            return sheet;
        }

        /** {@link #show} with the arguments marked in [mask] left at their defaults (no extras, no follower, duets allowed). */
        public static ShareFragment show$default(Companion companion, FragmentManager fragmentManager, ShareModel.ShareTarget target,
                                                 String entityId, Bundle extras, boolean isFollower, boolean isDuetAllowed, int mask) {
            // Bits 8, 16 and 32 stand for extras, isFollower and isDuetAllowed, and a set bit
            // forces that argument's default; for example, mask 48 keeps extras but gives
            // isFollower false and isDuetAllowed true, whatever was passed.
            return companion.show(fragmentManager, target, entityId, (mask & 8) != 0 ? null : extras,
                    (mask & 16) == 0 && isFollower, (mask & 32) != 0 || isDuetAllowed);
        }
    }

    /** Shows the sheet for the entity [entityId] of the page [pageType]. */
    public static ShareFragment show(FragmentManager fragmentManager, ShareConfig.PageType pageType, String entityId, boolean isFollower) {
        // Needs a ShareTarget constant with the same name as the PageType; valueOf throws
        // IllegalArgumentException otherwise.
        return Companion.show(fragmentManager, ShareModel.ShareTarget.valueOf(pageType.name()), entityId, null, isFollower, true);
    }

    private ShareModel.ShareTarget target() {
        // Throws when the sheet was created without arguments, as requireArguments does.
        return ShareModel.ShareTarget.valueOf(requireArguments().getString("target"));
    }

    private String entityId() {
        return requireArguments().getString("entityId");
    }

    private String shareUrl() {
        // The path is the lower-cased target name followed by the entity id.
        return "https://calvirio.in/" + target().name().toLowerCase() + "/" + entityId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        options = view.requireViewById(R.id.share_options);
        LinearLayout apps = view.requireViewById(R.id.share_apps);
        view.requireViewById(R.id.share_close).setOnClickListener(new a_2(this, 14));
        boolean isPost = target() == ShareModel.ShareTarget.POST;
        // Posts offer embedding where profiles offer copying the link; the other three apps are
        // the same for both.
        SharePackage[] packages = isPost
                ? new SharePackage[]{SharePackage.WHATSAPP, SharePackage.MOJ_CHAT, SharePackage.EMBED, SharePackage.OTHERS}
                : new SharePackage[]{SharePackage.WHATSAPP, SharePackage.MOJ_CHAT, SharePackage.COPY_CLIPBOARD, SharePackage.OTHERS};
        for (SharePackage sharePackage : packages) {
            SocialShareIcon icon = new SocialShareIcon(new ShareItem(sharePackage));
            // A width of 0 with weight 1 splits the apps row equally among the icons; zero image,
            // background and tint leave those unset in row.
            apps.addView(row(appName(sharePackage), 0, 0, 0, icon), new LinearLayout.LayoutParams(0, -2, 1f));
            // The app icons enter shown first and are the only entries that showOptions keeps.
            shown.add(icon);
        }
        if (!isPost) {
            // Profiles get only report and block and no collector, so useCase stays null for them.
            addOption(profileAction(ActionIcon.ActionType.REPORT, R.string.moj_report, R.drawable.moj_ic_report));
            addOption(profileAction(ActionIcon.ActionType.BLOCK, R.string.block, R.drawable.ic_block_user_red));
            return;
        }
        // Reaches the app's generated component through the application context to build the use
        // case by hand; the cast requires the application to be a GeneratedComponentManager.
        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) requireContext().getApplicationContext()).generatedComponent();
        // isDuetAllowed defaults to true when absent, which matches the default in show$default.
        useCase = new PostShareOptionUseCase(new PostShareOptionUseCase.Entity(entityId(), requireArguments().getBoolean("isDuetAllowed", true)),
                new VideoFeedRepository(component.videoFeedServiceProvider.get()), component.authManagerProvider.get(),
                component.dispatcherProvider.get(), component.favouritesServiceProvider.get(), component.bannerProvider.get());
        PostShareOptionsCollector collector = new PostShareOptionsCollector(VideoSharingRevampVariant.CONTROL, useCase);
        // Collected in the view's lifecycle scope, so results stop when the view is destroyed;
        // each result rebuilds the action rows.
        PostShareOptionUseCaseKt.launchIn(collector, LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), result -> {
            showOptions(result);
            return Unit.INSTANCE;
        });
    }

    private static ActionIcon profileAction(ActionIcon.ActionType type, int title, int image) {
        // Profile actions use the share-options background and the small icon size; the title is
        // resolved only when the row is added.
        return new ActionIcon(new app.util2.ErrorMessage.ResourceUiText(title), type, image, R.drawable.bg_share_options,
                R.color.onSurfacePrimaryDark, ActionIcon.ActionIconSize.SMALL);
    }

    private int appName(SharePackage sharePackage) {
        // Any package outside the four named cases, OTHERS included, gets the label for more apps.
        switch (sharePackage) {
            case WHATSAPP:
                return R.string.share_whatsapp;
            case MOJ_CHAT:
                return R.string.share_chat;
            case COPY_CLIPBOARD:
                return R.string.moj_copy_link;
            case EMBED:
                return R.string.share_embed;
            default:
                return R.string.share_more;
        }
    }

    /** Shows the post's actions anew: the regular row's, then the others. */
    private void showOptions(InterstitialMediationConfig.Result result) {
        // Walks backwards so that removals keep the earlier indices valid; only app icons survive,
        // so repeated results do not pile actions up in shown.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof SocialShareIcon)) shown.remove(i);
        }
        // Clears the views to match, so each result replaces the previous actions instead of
        // adding to them.
        options.removeAllViews();
        // Regular actions come before the enhanced ones.
        for (ActionIconBase option : result.getRegular()) addOption(option);
        for (ActionIconBase option : result.getEnhanced()) addOption(option);
    }

    private void addOption(ActionIconBase option) {
        // Every option enters shown, even one that is neither an icon nor a toggle group and so
        // gets no row.
        shown.add(option);
        if (option instanceof ActionIcon) {
            ActionIcon icon = (ActionIcon) option;
            // row gets title 0 and sets no text; the icon's title is then set on the view just
            // added, the last child.
            options.addView(row(0, icon.getImage(), icon.getBackgroundType(), icon.getImageTint(), option));
            ((TextView) options.getChildAt(options.getChildCount() - 1)).setText(icon.getTitle().getMessage(requireContext()));
        } else if (option instanceof ActionToggles) {
            for (ActionToggle toggle : ((ActionToggles) option).getToggles()) {
                // One switch per toggle in the group, with its first checked state taken from the
                // toggle.
                Switch row = new Switch(requireContext());
                row.setText(toggle.getTitle().getMessage(requireContext()));
                row.setTextColor(0xFFFFFFFF);
                row.setChecked(toggle.isChecked());
                row.setPadding(0, 24, 0, 24);
                // A change sends the new checked state to setPrivate, in the view's lifecycle
                // scope.
                row.setOnCheckedChangeListener((button, checked) ->
                        useCase.setPrivate(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), checked));
                options.addView(row);
            }
        }
    }

    /**
     * Builds one tappable text row; a zero title, image, background or tint leaves that property
     * unset, so app rows and action rows share this method.
     */
    private TextView row(int title, int image, int background, int tint, ActionIconBase option) {
        Context context = requireContext();
        TextView row = new TextView(context);
        if (title != 0) row.setText(title);
        row.setTextColor(0xFFFFFFFF);
        row.setPadding(0, 24, 0, 24);
        row.setCompoundDrawablePadding(24);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(image, 0, 0, 0);
        if (tint != 0) row.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(context, tint)));
        if (background != 0) row.setBackgroundResource(background);
        // The click carries the option the row was built for.
        row.setOnClickListener(v -> onOptionClicked(option));
        return row;
    }

    /** Hands [option] to the parent fragment and closes the sheet. */
    public void onOptionClicked(ActionIconBase option) {
        Fragment parent = getParentFragment();
        String entityId = entityId();
        // This sheet never picks users, so an empty list is passed.
        List<String> users = Collections.emptyList();
        if (parent instanceof ShareBottomSheetListener) {
            // Profile covers every target that is not a post.
            ShareTarget2 target = target() == ShareModel.ShareTarget.POST ? new ShareTarget2.Post(entityId) : new ShareTarget2.Profile(entityId);
            ((ShareBottomSheetListener) parent).onShareTargetSelected(target, option, shareUrl(), users, VideoSharingRevampVariant.CONTROL);
        } else if (parent instanceof ShareSheetListener) {
            // Only options with a grid form reach this listener; for null the sheet still closes,
            // with no callback.
            ShareOption shareOption = toShareOption(option);
            if (shareOption != null) {
                ((ShareSheetListener) parent).onShareOptionSelected(new ShareEntity.Post(entityId, shareUrl()), shareOption, shareUrl(),
                        users, VideoSharingRevampVariant.CONTROL);
            }
        }
        // Closes in every case, including when the parent implements neither listener.
        dismiss();
    }

    /** The grid's form of [option]: an app (copying the link is the clipboard's), or an action it handles; null for others. */
    static ShareOption toShareOption(ActionIconBase option) {
        if (option instanceof SocialShareIcon) {
            // An app icon keeps its package as the chosen app.
            return new AppShareOption(new AppShareOption.ShareApp(((SocialShareIcon) option).getShareItem().getPackageInfo()));
        }
        if (!(option instanceof ActionIcon)) return null;
        ActionIcon.ActionType type = ((ActionIcon) option).getType();
        if (type == ActionIcon.ActionType.COPY_LINK) return new AppShareOption(new AppShareOption.ShareApp(SharePackage.COPY_CLIPBOARD));
        // An action maps by matching enum names: an ActionType becomes the ShareActionOption.Type
        // with the same name, or null when there is none.
        for (ShareActionOption.Type actionType : ShareActionOption.Type.values()) {
            if (actionType.name().equals(type.name())) return new ShareActionOption(actionType);
        }
        return null;
    }
}
