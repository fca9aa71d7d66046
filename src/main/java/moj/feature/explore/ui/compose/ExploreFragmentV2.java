/*
 * Builds the screen in code: a vertical column holding one padded search-bar text that starts
 * SearchActivity when tapped. The four audio handler interfaces are single-method callbacks
 * declared here; nothing in this class implements or calls them.
 */
package moj.feature.explore.ui.compose;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import moj.feature.search.SearchActivity;

/**
 * The explore screen, opened from the home's explore entry: its search bar opens the search screen.
 * Its audio controls hand their actions to these handlers.
 */
public class ExploreFragmentV2 extends Fragment {

    /** Plays or pauses the audio. */
    public interface AudioToggleHandler {
        /**
         * true plays, false pauses.
         */
        void onToggle(boolean play);
    }

    /** Sets the audio's volume, 0 to 1. */
    public interface AudioVolumeHandler {
        void onVolume(float volume);
    }

    /** Stops the audio. */
    public interface AudioStopHandler {
        void onStop();
    }

    /** Moves the audio to a position in milliseconds. */
    public interface AudioSeekHandler {
        /**
         * The position is absolute, in milliseconds from the start.
         */
        void onSeek(long positionMs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        TextView searchBar = new TextView(inflater.getContext());
        // The id comes from the app's resources, so the bar can be found by that id.
        searchBar.setId(in.calvirio.sharechat.R.id.explore_search_bar);
        searchBar.setText(in.calvirio.sharechat.R.string.explore_search_hint);
        // Padding is in raw pixels.
        searchBar.setPadding(32, 32, 32, 32);
        // The intent uses the clicked view's context, but startActivity is the fragment's, so the
        // tap must come while the fragment is attached.
        searchBar.setOnClickListener(v -> startActivity(new Intent(v.getContext(), SearchActivity.class)));
        column.addView(searchBar);
        return column;
    }
}
