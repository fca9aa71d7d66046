/*
 * Holds a single property value that is cleared when its owner's lifecycle is destroyed, or, for a
 * fragment, when each of its view lifecycles is destroyed. The fragment constructor waits for the
 * fragment's onCreate, then watches the view-lifecycle owner so that every new view gets its own
 * destroy observer. Reads throw while the value is null, so after each new view the value must be
 * set again before it is read.
 */
package moj.core.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A fragment property (a view binding) that is dropped when the fragment's view is destroyed, so
 * the fragment keeps no views past them; reading it while unset fails.
 */
public final class ReleaseOnDestroyDelegateKt$releaseOnDestroy$1 implements ReadWriteProperty<Object, Object> {
    private Object value;

    public ReleaseOnDestroyDelegateKt$releaseOnDestroy$1(Fragment fragment) {
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                // Observed with the fragment as owner, so this runs for every view the fragment
                // creates until the fragment is destroyed; a null owner, as between views, adds
                // nothing.
                fragment.getViewLifecycleOwnerLiveData().observe(fragment, viewOwner -> {
                    if (viewOwner != null) {
                        viewOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onDestroy(@NonNull LifecycleOwner view) {
                                value = null;
                            }
                        });
                    }
                });
            }
        });
    }

    /** An activity's property, dropped when the activity is destroyed. */
    public ReleaseOnDestroyDelegateKt$releaseOnDestroy$1(LifecycleOwner activity) {
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                value = null;
            }
        });
    }

    @Override
    public Object getValue(Object thisRef, @NonNull KProperty<?> property) {
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName() + " is unset or released with the view");
        }
        return value;
    }

    @Override
    public void setValue(Object thisRef, @NonNull KProperty<?> property, Object value) {
        this.value = value;
    }
}
