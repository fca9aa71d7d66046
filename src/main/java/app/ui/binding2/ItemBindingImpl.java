/*
 * Binds one topic row. Either setter stores its value, marks the binding dirty and asks for a
 * rebind. executeBindings then copies the topic's name, its selected flag and a click handler onto
 * the root TextView.
 */
package app.ui.binding2;

import android.view.View;

import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.creation.compose.ResultListener;

import topic.feed.Topic;

/** The binding of item_categories.xml: the topic's name, shown selected when chosen; a tap goes to the listener. */
public class ItemBindingImpl extends TextItemBinding {
    private boolean dirty;

    public ItemBindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
    }

    @Override
    public void setCategory(Topic category) {
        mCategory = category;
        dirty = true;
        requestRebind();
    }

    @Override
    public void setListener(ResultListener listener) {
        mListener = listener;
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the fields are read, so a setter called while the views update marks the
        // binding dirty again instead of being lost.
        dirty = false;
        TextView root = (TextView) getRoot();
        Topic category = mCategory;
        ResultListener listener = mListener;
        root.setText(category != null ? category.getTopicName() : null);
        root.setSelected(category != null && category.selected);
        // The lambda captures the current topic and listener. Both must be non-null; otherwise the
        // click handler is removed.
        root.setOnClickListener(category == null || listener == null ? null : v -> listener.onCategoryClicked(category));
    }
}
