package app.di;

import dagger.Binds;

/** Binds the {@link ActivityComponent2} builder to its builder contract. */
@dagger.Module(subcomponents = ActivityComponent2.class)
public interface ActivityBindingModule {

  /**
   * Lets the builder be requested by its t10.a_2 type.
   */
  @Binds
  t10.a_2 bindActivityBuilder(
      ActivityComponent2.ActivityComponentBuilder builder);
}
