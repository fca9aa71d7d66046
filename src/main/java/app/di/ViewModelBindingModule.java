/*
 * Declares ViewModelComponent as a child and serves its builder wherever t10.f_2 is requested.
 */
package app.di;

import dagger.Binds;

/** Binds the {@link ViewModelComponent} builder to its builder contract. */
@dagger.Module(subcomponents = ViewModelComponent.class)
public interface ViewModelBindingModule {

  @Binds
  t10.f_2 bindViewModelBuilder(
      ViewModelComponent.ViewModelComponentBuilder builder);
}
