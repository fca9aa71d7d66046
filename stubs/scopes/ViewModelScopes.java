package scopes;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in: lifecycle-viewmodel-ktx's viewModelScope under another renamed name; hands on to it. */
public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return app.lifecycle.ViewModelScopes.getViewModelScope(viewModel);
    }
}
