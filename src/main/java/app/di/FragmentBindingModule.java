package app.di;

import dagger.Binds;

/** Binds the {@link FragmentComponent} builder to its builder contract. */
@dagger.Module(subcomponents = FragmentComponent.class)
public interface FragmentBindingModule {

  /**
   * Lets the builder be requested by its t10.c_2 type.
   */
  @Binds
  t10.c_2 bindFragmentBuilder(
      FragmentComponent.FragmentComponentBuilder builder);
}
