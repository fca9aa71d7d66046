/*
 * Dispatches a view click to one of fifteen behaviors. The int a chosen at construction picks the
 * behavior, and the object c is cast to the type that behavior expects. Each branch calls into a
 * screen, bottom sheet or list model: it dismisses or cancels it, navigates back, forwards the
 * click to a listener or callback, or starts view-model or coroutine work. Both fields are final,
 * so an instance keeps the same behavior and target for its whole life. The caller must pair each
 * index with an object of the matching type, or the cast throws ClassCastException when the view
 * is clicked.
 */
package io.intercom.android.sdk.homescreen;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.comments.replies.CommentAdapter;
import coroutines.CoroutineLauncher;
import errorstate.ErrorMeta;
import app.util7.BundleExtras;
import app.util7.FragmentExtensionsKt;
import app.galtano.items.ErrorInsightItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import search.epoxy.SearchQueryModelBase;
import search.epoxy.TagModelBase;

import moj.core.base.BaseMvpFragment;
import moj.core.ui.bottomsheet.TwoActionBottomSheet;
import moj.feature.appupdate.InAppUpdateBottomSheet;
import moj.feature.appupdate.InAppUpdateViewModel;
import moj.feature.comment.block.MultiBlockBottomSheet;
import moj.feature.comment.newComment.CommentFragment;
import moj.feature.comment.sendMessage.SendMessageBottomFragment;
import moj.feature.creatorhub.CreatorAnalyticsActivity;
import moj.feature.favourites.R;
import moj.feature.favourites.ui.viewfavourites.details.FavouritesFragment;
import moj.feature.favourites.ui.viewfavourites.details.SwitchTabHighlightCoroutine;
import moj.feature.login.numberverify.NumberVerifyActivity;
import moj.feature.login.numberverify.NumberVerifyState;
import moj.feature.login.prompt.LoginPromptFragment;
import moj.feature.login.prompt.VerifiedLoginPromptFragment;
import moj.feature.search.SearchFragment;
import moj.feature.share.ui.ShareFragment;

import navigation.FavouritesNavigator;
import androidx.lifecycle.ViewModelKt;
import app.model.Referrer;
import app.coroutines2.UpdateClickedCoroutine;

public final class a_2
        implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 13 have their own cases, and every other value,
     * negatives included, falls to the share-sheet branch.
     */
    public final int a;
    /**
     * Holds the object the chosen branch acts on. Its runtime type must match the cast in that
     * branch.
     */
    public final Object c;

    @Override
    public final void onClick(View paramView) {
        switch (a) {
            case 0:
                HomeFragmentBase.kh((HomeFragmentBase) c, paramView);
                return;
            case 1: {
                // The listener is looked up on every click: the parent fragment is tried first,
                // then the hosting activity. If neither implements the listener, the click does
                // nothing.
                Fragment sheet = (TwoActionBottomSheet) c;
                TwoActionBottomSheet.Companion companion = TwoActionBottomSheet.Companion;
                Fragment parentFragment = sheet.getParentFragment();
                TwoActionBottomSheet.Listener listener = parentFragment instanceof TwoActionBottomSheet.Listener
                        ? (TwoActionBottomSheet.Listener) parentFragment : null;
                if (listener == null) {
                    FragmentActivity activity = sheet.getActivity();
                    listener = activity instanceof TwoActionBottomSheet.Listener
                            ? (TwoActionBottomSheet.Listener) activity : null;
                }
                if (listener != null) {
                    listener.onActionClicked();
                }
                return;
            }
            case 2: {
                InAppUpdateBottomSheet sheet = (InAppUpdateBottomSheet) c;
                InAppUpdateBottomSheet.Companion companion = InAppUpdateBottomSheet.Companion;
                InAppUpdateViewModel model = sheet.getViewModel();
                FragmentActivity activity = sheet.requireActivity();
                Referrer referrer = sheet.referrer;
                // Starts the update work in the view model's scope, so it follows the view model's
                // lifecycle and not the sheet's, which is dismissed right after. The listener is
                // then told true.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null,
                        new UpdateClickedCoroutine(model, referrer, activity, null), 3);
                InAppUpdateBottomSheet.Listener listener = sheet.listener;
                if (listener != null) {
                    listener.onUpdateClicked(true);
                }
                // reportDismiss is cleared before dismissSheet runs, so dismissSheet sees false
                // for this click-driven dismissal.
                sheet.reportDismiss = false;
                sheet.dismissSheet();
                return;
            }
            case 3: {
                CommentFragment fragment = (CommentFragment) c;
                CommentFragment.Companion companion = CommentFragment.Companion;
                MultiBlockBottomSheet.Companion sheetCompanion = MultiBlockBottomSheet.Companion;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                CommentAdapter adapter = fragment.mAdapter;
                // The adapter's current item count goes into the sheet's arguments under "COUNT".
                // For example, 5 loaded comments show the sheet with COUNT = 5. It is shown
                // through the child fragment manager under a fixed tag.
                int size = adapter.items.size();
                MultiBlockBottomSheet sheet = new MultiBlockBottomSheet();
                Pair[] pairs = new Pair[1];
                Integer count = size;
                pairs[0] = new Pair<>("COUNT", count);
                sheet.setArguments(BundleExtras.fromPairs(pairs));
                sheet.show(childFragmentManager, "Multi report bottom sheet");
                return;
            }
            case 4: {
                SendMessageBottomFragment fragment = (SendMessageBottomFragment) c;
                SendMessageBottomFragment.Companion companion = SendMessageBottomFragment.Companion;
                // Input is cleared only while isInputActive is true, and that happens before
                // sendMessage. sendMessage runs on every click either way.
                if (fragment.isInputActive) {
                    fragment.clearInput();
                }
                fragment.sendMessage();
                return;
            }
            case 5: {
                ComponentActivity activity = (CreatorAnalyticsActivity) c;
                CreatorAnalyticsActivity.Companion companion = CreatorAnalyticsActivity.Companion;
                activity.onBackPressed();
                return;
            }
            case 6: {
                ErrorInsightItem item = (ErrorInsightItem) c;
                int viewType = ErrorInsightItem.VIEW_TYPE;
                ErrorMeta errorMeta = item.errorMeta;
                // Either a missing errorMeta or a missing retry action makes the click a no-op.
                if (errorMeta != null) {
                    Function0<Unit> action = errorMeta.getRetryAction();
                    if (action != null) {
                        action.invoke();
                    }
                }
                return;
            }
            case 7: {
                FavouritesFragment fragment = (FavouritesFragment) c;
                FavouritesFragment.Companion companion = FavouritesFragment.Companion;
                FavouritesFragment.Tab tab = FavouritesFragment.Tab.VIDEOS;
                // The VIDEOS highlight coroutine is launched on every click, tied to the fragment.
                // The tab is re-shown only when selectedTab is non-null, and that value, not
                // VIDEOS, names the tab passed to the navigator.
                FragmentExtensionsKt.launch(fragment, new SwitchTabHighlightCoroutine(tab, fragment, null));
                String selectedTab = fragment.selectedTab;
                if (selectedTab != null) {
                    FavouritesNavigator navigator = fragment.getNavigator();
                    int containerTabFavourites = R.id.container_tab_favourites;
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    navigator.showTab(containerTabFavourites, childFragmentManager, selectedTab,
                            Referrer.copyWithDefaults(fragment.referrer, null, null, 7));
                }
                return;
            }
            case 8: {
                NumberVerifyActivity activity = (NumberVerifyActivity) c;
                NumberVerifyActivity.Companion companion = NumberVerifyActivity.Companion;
                // The error text is cleared and the typed number is stored as the new state before
                // verifyNumber runs, so the view model verifies the number just entered.
                activity.getBinding().errorText.setText("");
                activity.setState(new NumberVerifyState.NumberEntered(activity.getBinding().numberInput.getText().toString()));
                activity.getViewModel().verifyNumber();
                return;
            }
            case 9: {
                LoginPromptFragment fragment = (LoginPromptFragment) c;
                LoginPromptFragment.Companion companion = LoginPromptFragment.Companion;
                fragment.getViewModel().onLoginClicked();
                return;
            }
            case 10: {
                DialogFragment fragment = (VerifiedLoginPromptFragment) c;
                VerifiedLoginPromptFragment.Companion companion = VerifiedLoginPromptFragment.Companion;
                Dialog dialog = fragment.getDialog();
                // getDialog can return null, for example when the fragment has no dialog showing,
                // so cancel is called only when one exists.
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            }
            case 11: {
                BaseMvpFragment fragment = (SearchFragment) c;
                SearchFragment.Companion companion = SearchFragment.Companion;
                fragment.goBack();
                return;
            }
            case 12: {
                SearchQueryModelBase model = (SearchQueryModelBase) c;
                Function1 onQueryClick = model.onQueryClick;
                // Without a query callback the click is ignored. Otherwise the callback receives
                // the model's query.
                if (onQueryClick != null) {
                    onQueryClick.invoke(model.query);
                }
                return;
            }
            case 13: {
                TagModelBase model = (TagModelBase) c;
                Function1 onTagClick = model.onTagClick;
                // A model without a callback ignores clicks. Otherwise the callback receives the
                // model's own item.
                if (onTagClick != null) {
                    onTagClick.invoke(model.item);
                }
                return;
            }
            // Also reached for any index above 13 or below 0, so such an index must come with a
            // ShareFragment.
            default: {
                BottomSheetDialogFragment fragment = (ShareFragment) c;
                ShareFragment.Companion companion = ShareFragment.Companion;
                fragment.dismiss();
                return;
            }
        }
    }

    public a_2(Object o, int i) {
        a = i;
        c = o;
    }
}
