package viewmodelscope;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in: lifecycle-viewmodel-ktx's viewModelScope under a renamed name; hands on to it. */
public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return app.lifecycle.ViewModelScopes.getViewModelScope(viewModel);
    }
}
