// Stand-in: lifecycle-viewmodel-ktx's viewModelScope under another renamed name; hands on to it.
package common

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

object ViewModelScopes {
    fun getScope(viewModel: ViewModel): CoroutineScope = app.lifecycle.ViewModelScopes.getViewModelScope(viewModel)
}
