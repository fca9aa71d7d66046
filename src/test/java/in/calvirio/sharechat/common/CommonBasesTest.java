/*
 * Exercises BaseViewStubFragment and BaseMvpBSDFragment through two minimal subclasses. The stub
 * screen counts how often its late layout is inflated. That shows inflation waits for the visible
 * hint, happens once per view, and repeats after the view is rebuilt. The sheet shows that
 * permission results are logged, through a lazily read analytics helper, only when some permission
 * was granted.
 */
package in.calvirio.sharechat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.analytics2.AnalyticsEventsUtil;
import app.api.model.FloatingWidgetEntity;
import app.util2.ErrorMessage;
import in.calvirio.sharechat.R;
import in.calvirio.sharechat.common.base.BaseMvpBSDFragment;
import in.calvirio.sharechat.common.base.BaseViewStubFragment;
import in.calvirio.sharechat.common.base.MvpView;

/** The shared screen bases, through example screens built on them. */
@RunWith(RobolectricTestRunner.class)
public class CommonBasesTest {

    /** An example screen on the view-stub base: a plain text row inflated late. */
    public static class StubScreen extends BaseViewStubFragment<MvpView> implements MvpView {
        /**
         * Counts onViewStubInflated calls. It lives on the fragment instance, so it keeps counting
         * across view rebuilds.
         */
        int inflations;

        /**
         * No presenter is supplied; these tests use only the base's view handling.
         */
        @Override public mvp.MvpPresenter<MvpView> providePresenter() { return null; }
        /**
         * A platform layout whose root is a TextView with id text1, so the inflated view can be
         * cast to TextView and found by that id.
         */
        @Override public int getLayoutResId() { return android.R.layout.simple_list_item_1; }
        @Override public void onViewStubInflated(View view) { inflations++; ((TextView) view).setText("in"); }
        /**
         * The color resource the base paints on the binding root, before any stub inflation.
         */
        @Override public Integer getBackgroundColor() { return R.color.streak_red; }
        @Override public void onSourceSet(String source) { }
        @Override public void setProgressVisible(boolean visible) { }
        @Override public void hideProgress() { }
        @Override public void onProfileActionEvent(Bundle o, String b, String c, String v, String u, boolean r) { }
        @Override public void showPostDetails(FloatingWidgetEntity body) { }
        @Override public Context getContext2() { return getContext(); }
        @Override public Context getViewContext() { return getContext(); }
        @Override public void showMessage(String message) { }
        @Override public void showMessageRes(int resId) { }
        @Override public void showStringOrRes(ErrorMessage errorMessage) { }
    }

    /** An example bottom sheet on the MVP sheet base. */
    public static class Sheet extends BaseMvpBSDFragment<MvpView> {
        @Override public void setProgressVisible(boolean visible) { }
        @Override public void hideProgress() { }
        @Override public void showPostDetails(FloatingWidgetEntity body) { }
        @Override public Context getViewContext() { return getContext(); }
        @Override public void showMessage(String message) { }
        @Override public void showMessageRes(int resId) { }
        @Override public void showStringOrRes(ErrorMessage errorMessage) { }
    }

    @Test
    public void viewStubScreenInflatesOnceWhenVisibleAndDropsItsBindingWithTheView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StubScreen screen = new StubScreen();
        // The hint is false before the fragment is added, so creating its view must not inflate
        // the stub.
        screen.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        assertEquals(0, screen.inflations);
        assertEquals(activity.getColor(R.color.streak_red),
                ((ColorDrawable) screen.getBinding().rootView.getBackground()).getColor());

        // Setting the hint true twice inflates only once, with viewStubInflated then true.
        screen.setUserVisibleHint(true);
        screen.setUserVisibleHint(true);
        assertEquals(1, screen.inflations);
        assertTrue(screen.viewStubInflated);
        // Once the stub content is in, the base hides the progress bar.
        assertEquals(View.GONE, screen.getBinding().progressBar.getVisibility());
        assertEquals("in", ((TextView) screen.getView().findViewById(android.R.id.text1)).getText().toString());

        // Removing the fragment destroys its view and drops the binding, so getBinding throws.
        // Re-adding it with the hint still true builds a new view and inflates again, 2 times in
        // all.
        activity.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        assertThrows(IllegalStateException.class, screen::getBinding);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        assertEquals(2, screen.inflations);
    }

    @Test
    public void sheetTracksPermissionsOnlyWhenOneIsGrantedAndReadsAnalyticsLazily() {
        Sheet sheet = new Sheet();
        // Before the sheet is attached there is no context to return.
        assertNull(sheet.getContext2());
        // Nothing is injected yet: a grant needs the analytics helper and fails without it.
        assertThrows(kotlin.UninitializedPropertyAccessException.class, () -> sheet.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{0}));

        AnalyticsEventsUtil analytics = ((component.AppComponent) ((in.calvirio.sharechat.FullApplication) org.robolectric.RuntimeEnvironment.getApplication()).generatedComponent()).analyticsEventsUtilProvider.get();
        // The helper is reached through get only when a result needs it; the test reads the events
        // it records.
        sheet.analyticsEventsUtilLazy = () -> analytics;
        // Both results are -1 (denied), so nothing is logged. With one result of 0 (granted),
        // permission_granted becomes the first event.
        sheet.onRequestPermissionsResult(1, new String[]{"a", "b"}, new int[]{-1, -1});
        assertEquals(0, analytics.getEvents().size());
        sheet.onRequestPermissionsResult(1, new String[]{"a", "b"}, new int[]{-1, 0});
        assertEquals("permission_granted", analytics.getEvents().get(0).getName());
    }
}
