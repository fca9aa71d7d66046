/*
 * Tests the post actions sheet by hosting it as a child of a Host fragment placed in the home
 * activity's container, so that the sheet's listener calls reach Host. Host implements both
 * listener interfaces and records each call as a string, in order, which lets a test assert the
 * exact sequence and count of callbacks. open builds the sheet with "p1" and "grid" arguments and
 * idles the looper so the sheet is shown. row and indexOf locate an action's row by its type
 * rather than by a fixed position, so a change in option order does not break the tests.
 */
package in.calvirio.sharechat.moj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.model.PostMenuOption;
import app.notinterested.NotInterestedAction;
import in.calvirio.sharechat.R;
import in.calvirio.sharechat.home.HomeActivity;
import in.calvirio.sharechat.moj.post.actiondialog.PostActionsDialogFragment;
import notinterested.PresentationType;
import options.ToggleOptionState;
import postactions.PostActionsListener;
import profile.actions.ActionItem;
import sharechat.library.cvo.ListType;
import ui.share.ListActions;

/** The post action sheet (a library piece: nothing in the app opens it yet), shown over a screen that takes its results. */
@RunWith(RobolectricTestRunner.class)
public class PostActionsDialogTest {

    /**
     * Each callback appends a "name:args" string to calls. handleNotInterested also keeps the
     * action so that its reason and post can be checked afterwards.
     */
    public static class Host extends Fragment implements PostActionsListener, ListActions {
        final List<String> calls = new ArrayList<>();
        NotInterestedAction notInterested;

        @Override
        public void handleNotInterested(NotInterestedAction action, PresentationType type) {
            notInterested = action;
            calls.add("notInterested:" + type);
        }

        @Override
        public void onPostActionHandled(boolean dismissed) {
            calls.add("handled:" + dismissed);
        }

        @Override
        public void onPostActionRequested(ActionItem postAction) {
            calls.add("requested:" + postAction.type);
        }

        @Override
        public void saveToList(String postId, ListType listType, String referrer) {
            calls.add("save:" + postId + ":" + listType + ":" + referrer);
        }

        @Override
        public void changeFavourite(String postId, ListType listType) {
            calls.add("change:" + postId);
        }
    }

    private static PostActionsDialogFragment open(Host host) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // commitNow attaches the host immediately, so its child fragment manager is usable before
        // the sheet is shown on it.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_container, host).commitNow();
        PostActionsDialogFragment sheet = new PostActionsDialogFragment();
        Bundle args = new Bundle();
        args.putString("postId", "p1");
        args.putString("REFERRER", "grid");
        sheet.setArguments(args);
        // Showing the sheet on the host's child manager makes the host its parent fragment. The
        // call list asserted in each test shows that the callbacks arrive there.
        sheet.show(host.getChildFragmentManager(), sheet.getSheetTag());
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static TextView row(RecyclerView list, int position) {
        // The 4000-pixel-tall layout is meant to give every row a view holder. A position without
        // one makes the next line throw a NullPointerException instead of returning a row.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int indexOf(PostActionsDialogFragment sheet, PostMenuOption type) {
        // Returns the first action of the given type. If the sheet does not offer that type, the
        // test fails with a message naming it.
        for (int i = 0; i < sheet.adapter.getActions().size(); i++) {
            if (sheet.adapter.getActions().get(i).type == type) return i;
        }
        throw new AssertionError(type + " not offered");
    }

    @Test
    public void savingToFavouritesGoesToTheScreenAndClosesTheSheet() {
        Host host = new Host();
        PostActionsDialogFragment sheet = open(host);
        RecyclerView list = sheet.getBinding().profileActions;

        row(list, indexOf(sheet, PostMenuOption.SAVE_TO_FAVOURITE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The save call carries the post id, the COLLECTION list type and the "long_tap" referrer
        // (not the "grid" argument). It is followed by handled:true, meaning the sheet was
        // dismissed.
        assertEquals(List.of("save:p1:COLLECTION:long_tap", "handled:true"), host.calls);
        // Either state counts as closed, because removal may still be in progress after idling.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }

    @Test
    public void notInterestedAsksWhyAndReportsTheReasonOnce() {
        Host host = new Host();
        PostActionsDialogFragment sheet = open(host);

        row(sheet.getBinding().profileActions, indexOf(sheet, PostMenuOption.NOT_INTERESTED)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping "not interested" reports handled:false: the sheet stays open and shows a list of
        // reasons instead.
        assertEquals(List.of("handled:false"), host.calls);
        RecyclerView reasons = sheet.getBinding().getRoot().findViewById(R.id.notInterestedOptions);
        // Reason row 1 is the second reason. Its text is compared below with the reason the host
        // received.
        TextView second = row(reasons, 1);
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The picked reason is reported once; closing the sheet adds no empty one.
        assertEquals(List.of("handled:false", "notInterested:DIALOG"), host.calls);
        assertEquals(second.getText().toString(), host.notInterested.getReason().getText());
        assertEquals("p1", host.notInterested.getPost().getPostId());
    }

    @Test
    public void aSwitchChangesThePostsSettingAndMakingItPrivateAsksFirst() {
        PostActionsDialogFragment sheet = open(new Host());
        RecyclerView list = sheet.getBinding().profileActions;

        // The download switch starts checked. One click turns it off, after which the view model's
        // option state holds an Updated for download with the value false.
        Switch download = (Switch) row(list, indexOf(sheet, PostMenuOption.DOWNLOAD_TOGGLE));
        assertTrue(download.isChecked());
        download.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ToggleOptionState.Updated(PostMenuOption.DOWNLOAD_TOGGLE, false), sheet.getViewModel().getOptionState().getValue());

        Switch secret = (Switch) row(list, indexOf(sheet, PostMenuOption.PRIVATE_VIDEO_TOGGLE));
        secret.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Not applied until confirmed: the last state is still the download switch's.
        assertEquals(PostMenuOption.DOWNLOAD_TOGGLE, ((ToggleOptionState.Updated) sheet.getViewModel().getOptionState().getValue()).getType());
        // The private toggle shows an alert dialog. Pressing its negative button declines, and the
        // row's checked flag must then stay false.
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.adapter.getActions().get(indexOf(sheet, PostMenuOption.PRIVATE_VIDEO_TOGGLE)).getChecked());
    }
}
