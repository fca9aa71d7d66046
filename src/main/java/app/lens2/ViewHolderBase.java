package app.lens2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View view) {
        super(view);
    }

    public ViewHolderBase() {
        // Always throws, before the holder is made: no view is given.
        super(java.util.Objects.requireNonNull((View) null));
    }
}
