package viewmodel.base;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** Base of the screens' view models: the saved state, and the state a screen starts from. */
public abstract class BaseViewModel<S, E> extends ViewModel {
    public final SavedStateHandle savedStateHandle;

    public BaseViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
    }

    public abstract S initialState();
}
