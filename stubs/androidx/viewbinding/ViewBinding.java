package androidx.viewbinding;

import android.view.View;

/** Stand-in for view binding's runtime interface (no registry here serves it): a binding's root view. */
public interface ViewBinding {
    View getRoot();
}
