/*
 * Inflates or binds the video player layout and checks that every required view is present. bind
 * looks up the views one at a time and records each id before its lookup. When a view is missing,
 * the thrown exception names that view's resource. inflate always inflates without attaching, adds
 * the root to the parent only when asked, and then binds the result.
 */
package in.calvirio.sharechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.calvirio.sharechat.R;

/** View binding of fragment_video_player. */
public final class FragmentVideoPlayerBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final ViewStub topicTabsStub;
    public final View storyHolder;
    public final View storyState2;
    public final TextView emptyView;

    /**
     * Private: a binding is only made through bind, after every view has been found.
     */
    private FragmentVideoPlayerBinding(FrameLayout rootView, RecyclerView recyclerView, ViewStub topicTabsStub,
                                       View storyHolder, View storyState2, TextView emptyView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.topicTabsStub = topicTabsStub;
        this.storyHolder = storyHolder;
        this.storyState2 = storyState2;
        this.emptyView = emptyView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false here, so the call returns the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVideoPlayerBinding bind(View root) {
        // id always holds the view currently being looked up; it is only read when a lookup fails
        // and control falls through to the throw.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = root.findViewById(id);
        if (recyclerView != null) {
            id = R.id.topic_tabs_stub;
            ViewStub topicTabsStub = root.findViewById(id);
            if (topicTabsStub != null) {
                id = R.id.story_holder;
                View storyHolder = root.findViewById(id);
                if (storyHolder != null) {
                    id = R.id.story_state2;
                    View storyState2 = root.findViewById(id);
                    if (storyState2 != null) {
                        id = R.id.empty_view;
                        TextView emptyView = root.findViewById(id);
                        if (emptyView != null) {
                            // The cast expects the layout's top element to be a FrameLayout; any
                            // other type throws ClassCastException.
                            return new FragmentVideoPlayerBinding((FrameLayout) root, recyclerView, topicTabsStub, storyHolder, storyState2, emptyView);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, with no empty_view, id is
        // R.id.empty_view and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
