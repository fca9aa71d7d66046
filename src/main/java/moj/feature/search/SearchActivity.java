package moj.feature.search;

import android.os.Bundle;
import android.widget.FrameLayout;

/** Hosts the search screen. */
public final class SearchActivity extends Hilt_SearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(in.calvirio.sharechat.R.id.search_container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), SearchFragment.Companion.newInstance(), "SearchFragment")
                    .commitNow();
        }
    }
}
