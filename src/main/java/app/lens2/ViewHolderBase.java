package app.lens2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View view) {
        super(view);
    }

    public ViewHolderBase() {
        if (true) {
            throw null;
        }
        super(null);
    }
}
