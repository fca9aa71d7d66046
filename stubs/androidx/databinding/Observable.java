package androidx.databinding;

/*
 * Stand-in: the data-binding runtime's Observable (the runtime is not served): an object whose
 * property changes are told to the callbacks added to it.
 */
public interface Observable {
    /**
     * Unlike the runtime's Observable, there is no removeOnPropertyChangedCallback.
     */
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    /** Told after a property of the sender changes; property id 0 stands for all of them. */
    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
