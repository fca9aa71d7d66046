/*
 * Builds the screen in code as a tab row over one container. All three tab fragments are added to
 * that container once, on first creation. After that, changing tabs only shows one fragment and
 * hides the other two, so each keeps its view and state. The fragments are found by tag, which is
 * also how a recreated activity reaches the ones the fragment manager restored.
 */
package moj.feature.search;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import moj.feature.search.tags.SearchTagFragment;
import moj.feature.search.ui.all.SearchAllFragment;

/**
 * Hosts the search screen: its tabs are the search (the query box and audio tracks), all results and
 * hashtags; the other tabs show the results of the query typed on the first (through SearchViewModel).
 */
public final class SearchActivity extends Hilt_SearchActivity {
    public static final int TAB_SEARCH = 0;
    public static final int TAB_ALL = 1;
    public static final int TAB_HASHTAGS = 2;
    /**
     * Indexed by the TAB_ constants, so the tab order, these tags and the add order must stay in
     * step. For example, TAB_HASHTAGS is 2: the third tab and SearchTagFragment.
     */
    private static final String[] TAGS = {"SearchFragment", "SearchAllFragment", "SearchTagFragment"};

    public TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tabs = new TabLayout(new ContextThemeWrapper(this, in.calvirio.sharechat.R.style.ThemeOverlay_SearchTabs));
        tabs.setId(R.id.tabs);
        tabs.addTab(tabs.newTab().setText(in.calvirio.sharechat.R.string.search_audio_title));
        tabs.addTab(tabs.newTab().setText(R.string.search_all_title));
        tabs.addTab(tabs.newTab().setText(R.string.search_hashtags_title));
        FrameLayout container = new FrameLayout(this);
        container.setId(in.calvirio.sharechat.R.id.search_container);
        root.addView(tabs);
        // A height of 0 with weight 1 gives the container all the height left below the tabs.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // On recreation the fragment manager restores the three fragments itself, so adding them
        // again would stack copies under the same tags. commitNow adds them at once, so showTab
        // below can find them.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), SearchFragment.Companion.newInstance(), TAGS[TAB_SEARCH])
                    .add(container.getId(), new SearchAllFragment(), TAGS[TAB_ALL])
                    .add(container.getId(), new SearchTagFragment(), TAGS[TAB_HASHTAGS])
                    .commitNow();
        }
        // This is applied directly because the listener is added afterwards and fires only on
        // later selections. The first tab added is selected, so on first creation position 0 shows
        // the search fragment.
        showTab(tabs.getSelectedTabPosition());
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** Goes to the tab at [position]. */
    public void selectTab(int position) {
        // The listener then shows that tab's fragment, and selecting the tab already shown changes
        // nothing.
        tabs.selectTab(tabs.getTabAt(position));
    }

    /** Shows the fragment of the tab at [position] and hides the others. */
    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            // A fragment that is not found is skipped, and the others are still shown or hidden.
            if (fragment != null) {
                if (i == position) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        // commitNow applies the change before returning, so the chosen fragment is visible as soon
        // as this returns.
        transaction.commitNow();
    }
}
