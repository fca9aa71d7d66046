/*
 * Builds the search tab's views in code: a bar with the close button and the query box, the
 * autocomplete rows below it, and then the result rows, which take the remaining height. It is
 * also the presenter's view. The presenter is attached in onViewCreated and detached in
 * onDestroyView, gets every typed query, and calls back through the SearchView2 methods with rows,
 * suggestions and query text. Suggestions are emitted to the activity's SearchViewModel, and the
 * autocomplete list shows what that view model's suggestion flow gives.
 */
package moj.feature.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.model.Referrer;
import app.search2.SearchAutocompleteItem;
import app.util7.FragmentExtensionsKt;
import io.intercom.android.sdk.homescreen.a_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import navigation2.NavigationUtils;

import search.SearchItem;
import search.epoxy.SearchAudioEpoxyModel;
import search.presenter.SearchView2;

import suggestion2.SuggestionAdapter;

/**
 * The search screen: a search box over the rows its presenter gives (popular audio tracks before
 * anything is typed, then the tracks that match). The presenter's suggestions for what is typed come
 * back through the screen's view model (its suggestion flow) to the autocomplete rows; a tapped
 * suggestion is searched. A tapped track opens its music feed; the close button beside the box leaves the screen.
 */
public final class SearchFragment extends Hilt_SearchFragment<SearchView2> implements SearchView2 {
    /**
     * Lets callers write SearchFragment.Companion.newInstance(), as SearchActivity does.
     */
    public static final Companion Companion = new Companion();

    @Inject
    public SearchPresenter presenter;

    @Inject
    public NavigationUtils navigator;

    public Referrer screenInfo = new Referrer("SearchFragment", null, null, null);

    public EditText queryInput;

    /**
     * The controller belongs to the fragment, not the view, so the same controller outlives a
     * destroyed view and its adapter is set on each new result list.
     */
    public final RowsController controller = new RowsController();

    /**
     * It is null until onViewCreated, and the presenter is given this view only after it is set,
     * so showSuggestions finds it there.
     */
    public SearchViewModel viewModel;

    public SuggestionAdapter suggestionAdapter;

    public RecyclerView suggestionList;

    public static final class Companion {
        private Companion() {
        }

        public SearchFragment newInstance() {
            return new SearchFragment();
        }
    }

    public SearchPresenter getPresenter() {
        return presenter;
    }

    public NavigationUtils getNavigator() {
        return navigator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        queryInput = new EditText(context);
        queryInput.setSingleLine(true);
        queryInput.setHint(android.R.string.search_go);
        queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change reaches the presenter, including text set by setQueryText. Because
                // setQueryText skips equal text, echoing the presenter's own query back does not
                // loop.
                presenter.onQueryTextChanged(s.toString());
                // The other tabs show the results of this query.
                new ViewModelProvider(requireActivity()).get(SearchViewModel.class).queryEvents.tryEmit(s.toString().trim());
            }
        });
        // A tapped suggestion goes to the presenter with the box's current text and the source
        // "autocomplete".
        suggestionAdapter = new SuggestionAdapter((position, item) -> presenter.onSearchResultTapped(item,
                queryInput.getText().toString(), "autocomplete"), null, null, false);
        suggestionList = new RecyclerView(context);
        suggestionList.setLayoutManager(new LinearLayoutManager(context));
        suggestionList.setAdapter(suggestionAdapter);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(controller.getAdapter());
        ImageButton back = new ImageButton(context);
        back.setImageResource(in.calvirio.sharechat.R.drawable.ic_close);
        back.setOnClickListener(new a_2(this, 11));
        LinearLayout bar = new LinearLayout(context);
        bar.addView(back);
        bar.addView(queryInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(suggestionList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 gives the result rows whatever the bar and the suggestion
        // list leave.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken from the activity, so all tabs share one SearchViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed and a
        // new view starts its own.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        FlowKt.launchIn(FlowKt.onEach((Flow<List<SearchAutocompleteItem>>) viewModel.suggestionFlow, (items, continuation) -> {
            // The adapter gets a copy of the items, and an empty list hides the suggestion rows.
            suggestionAdapter.items = new ArrayList<>(items);
            suggestionAdapter.notifyDataSetChanged();
            suggestionList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
        }), scope);
        // The presenter is attached last, so any callback it makes finds the views and the view
        // model set.
        presenter.takeView(this);
    }

    @Override
    public void onDestroyView() {
        // Paired with takeView in onViewCreated, so each view gets one attach and one detach.
        presenter.detach();
        super.onDestroyView();
    }

    /** Opens the music feed of the tapped track once the screen is resumed. */
    public void launchMusicFeed(SearchItem.AudioItem item, int position) {
        // launchContextSafeOnResume gives the block a scope, a context, an activity and a
        // continuation. The object passed to x0 forwards that continuation's context and every
        // result to it, so when the coroutine finishes the launcher's coroutine resumes with its
        // result.
        LaunchMusicFeedCoroutine coroutine = new LaunchMusicFeedCoroutine(this, item, position, null);
        FragmentExtensionsKt.launchContextSafeOnResume(this, (scope, context, activity, completion) ->
                coroutine.x0(scope, context, activity, new wu0.d_2<Object>() {
                    // The coroutine takes kotlin's continuation under its minified name.
                    @Override
                    public CoroutineContext getContext() {
                        return completion.getContext();
                    }

                    @Override
                    public void resumeWith(Object result) {
                        completion.resumeWith(result);
                    }
                }));
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    @Override
    public void showItems(List<? extends SearchItem> items) {
        // setData rebuilds every row through buildModels, and items that are not tracks get no
        // row.
        controller.setData(items);
    }

    @Override
    public void setQueryText(String query) {
        // Before the view exists the call is dropped. Equal text is not set again, so the watcher
        // does not rerun the same query.
        if (queryInput != null && !queryInput.getText().toString().equals(query)) {
            queryInput.setText(query);
        }
    }

    @Override
    public void showSuggestions(List<SearchAutocompleteItem> suggestions) {
        // tryEmit does not suspend, so this returns at once.
        viewModel.suggestionEvents.tryEmit(suggestions);
    }

    @Override
    public void hideSoftKeyboard() {
        // Skipped while the fragment has no activity.
        if (getActivity() != null) {
            FragmentExtensionsKt.toggleKeyboard(getActivity());
        }
    }

    /** Builds a row for each audio track shown. */
    public final class RowsController extends TypedEpoxyController<List<? extends SearchItem>> {
        @Override
        protected void buildModels(List<? extends SearchItem> items) {
            for (int position = 0; position < items.size(); position++) {
                if (!(items.get(position) instanceof SearchItem.AudioItem)) {
                    continue;
                }
                SearchItem.AudioItem audio = (SearchItem.AudioItem) items.get(position);
                // The position is the index in the full item list, non-track items included. For
                // example, if the first item is not a track, the first track reports 1.
                int rowPosition = position;
                SearchAudioEpoxyModel model = new SearchAudioEpoxyModel().setItem(audio).setName(audio.data.getName())
                        .setOnItemClick(tapped -> {
                            launchMusicFeed(tapped, rowPosition);
                            return Unit.INSTANCE;
                        });
                // Rows are keyed by "audio" and the track's id, which lets Epoxy match a track's
                // row across updates.
                model.id("audio", audio.data.getId());
                add(model);
            }
        }
    }
}
