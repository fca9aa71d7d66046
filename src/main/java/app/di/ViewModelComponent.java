/*
 * A Dagger subcomponent whose builder extends t10.f_2. It supplies Hilt's view-model factories
 * through the entry point it implements.
 */
package app.di;

import dagger.Subcomponent;

/** The view-model component: holds the providers of the Hilt view models, keyed by class name. */
@Subcomponent
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, x10.a_2 {
  @Subcomponent.Builder
  public interface ViewModelComponentBuilder extends t10.f_2 {
  }
}
