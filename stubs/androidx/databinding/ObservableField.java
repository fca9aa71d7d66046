package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in: the data-binding runtime's ObservableField (the runtime is not served): a value whose
 * changes are told to the callbacks added to it.
 */
public class ObservableField<T> {
    /** Told after each change of the value. */
    public interface OnChange<T> {
        void onChanged(T value);
    }

    private T value;
    private final List<OnChange<T>> callbacks = new ArrayList<>();

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            for (OnChange<T> callback : new ArrayList<>(callbacks)) {
                callback.onChanged(value);
            }
        }
    }

    public void addOnPropertyChangedCallback(OnChange<T> callback) {
        callbacks.add(callback);
    }
}
