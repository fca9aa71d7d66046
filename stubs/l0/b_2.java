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

    /** stringResource: the string of the context composing. */
    public static String r(int id, Object composer) {
        // Compose reads LocalContext here; this reads a composer field.
        return ((compose.runtime.ComposerImpl) composer).context.getString(id);
    }
}
