package l0;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in: lifecycle-viewmodel-ktx's ViewModelKt under a minified name; hands on to it. */
public final class b_2 {
    private b_2() {
    }

    /** viewModelScope. */
    public static CoroutineScope l(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
