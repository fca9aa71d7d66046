package viewmodel

import javax.inject.Inject

/** The lens page's view model factory, injected lazily; the page's view model comes through Hilt. */
class LensViewModelFactory @Inject constructor()
