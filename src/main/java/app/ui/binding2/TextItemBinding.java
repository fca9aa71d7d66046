/*
 * Declares the row's topic and listener fields, and leaves to subclasses how setting them reaches
 * the views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.creation.compose.ResultListener;

import topic.feed.Topic;

/** The data binding of a topic picker's row (item_categories): its topic and the listener of its taps. */
public abstract class TextItemBinding extends ViewDataBinding {
    /**
     * Public and writable, but a direct write skips the rebind request that ItemBindingImpl's
     * setters make, so the views keep showing the old values.
     */
    public Topic mCategory;
    public ResultListener mListener;

    protected TextItemBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setCategory(Topic category);

    public abstract void setListener(ResultListener listener);
}
