package app.di;

import dagger.Binds;

/** Binds the {@link ServiceComponent} builder to its builder contract. */
@dagger.Module(subcomponents = ServiceComponent.class)
public interface ServiceBindingModule {

  /**
   * Lets the builder be requested by its t10.d_2 type.
   */
  @Binds
  t10.d_2 bindServiceBuilder(
      ServiceComponent.ServiceComponentBuilder builder);
}
