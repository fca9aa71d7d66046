/*
 * Opens the badge bottom sheet from a profile fragment hosted in the fragment launcher activity
 * and checks the list it shows. The sheet is shown through the profile's child fragment manager. A
 * tap on a badge reaches the profile through its badge click callback, which the Profile double
 * records. Badges whose text is blank or null are left out; when none are left, the list gets no
 * adapter at all.
 */
package in.calvirio.sharechat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import in.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity;
import in.calvirio.sharechat.common.socialMediaGuidelines.SocialMediaBottomSheet;
import in.calvirio.sharechat.home.profilemoj.BadgeAdapter;
import sharechat.library.cvo.Badge;

/** The badge sheet a profile opens: it lists the badges that have text, and a tap goes back to the profile. */
@RunWith(RobolectricTestRunner.class)
public class SocialMediaSheetTest {

    /**
     * Public and static with a no-argument constructor, as the fragment framework requires of
     * fragments it may re-create.
     */
    public static class Profile extends Fragment implements BadgeAdapter.OnBadgeClickListener {
        /**
         * Each entry is the list handed over by one click.
         */
        final List<List<Badge>> clicked = new ArrayList<>();

        @Override
        public void onBadgeClicked(List<Badge> badge) {
            clicked.add(badge);
        }
    }

    private static RecyclerView open(Profile profile, ArrayList<Badge> badges) {
        FragmentLauncherActivity host = Robolectric.buildActivity(FragmentLauncherActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        // Shown through the child manager, so the profile is the sheet's parent fragment.
        SocialMediaBottomSheet.Companion.show(profile.getChildFragmentManager(), badges);
        // Idling runs the queued show so the dialog and its list exist.
        shadowOf(Looper.getMainLooper()).idle();
        SocialMediaBottomSheet sheet = (SocialMediaBottomSheet) profile.getChildFragmentManager()
                .findFragmentByTag("SocialMediaBottomSheet");
        // The list lives in the dialog's window, so it is looked up there and not in a fragment
        // view.
        return sheet.requireDialog().findViewById(in.calvirio.sharechat.R.id.rv_guideline);
    }

    @Test
    public void sheetListsBadgesWithTextAndHandsATapToTheProfile() {
        Profile profile = new Profile();
        ArrayList<Badge> badges = new ArrayList<>();
        badges.add(new Badge("a.png", "Top creator", "https://x/top"));
        // A text of a single space counts as empty, so this badge is dropped and two rows remain.
        badges.add(new Badge("b.png", " ", null));
        badges.add(new Badge("c.png", "Verified", "https://x/verified"));
        RecyclerView list = open(profile, badges);

        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 600, list.getMeasuredHeight());
        // Position 1 is the third badge, because the blank one was filtered out; its URL comes
        // back first in the clicked list.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://x/verified", profile.clicked.get(0).get(0).getBottomSheetCtaUrl());
    }

    @Test
    public void sheetWithNoBadgeTextListsNothing() {
        ArrayList<Badge> badges = new ArrayList<>();
        badges.add(new Badge("b.png", null, null));
        // With no badge text, the sheet leaves the list with no adapter at all, not with an empty
        // one.
        assertNull(open(new Profile(), badges).getAdapter());
    }
}
