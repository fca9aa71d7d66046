package lifecycleext;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;

/** Stand-in: lifecycle-viewmodel-ktx's viewModelScope under another renamed name; the same as lifecyclescope's. */
public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return lifecyclescope.ViewModelScopes.getViewModelScope(viewModel);
    }
}
