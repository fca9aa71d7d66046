package app.di;

import dagger.Binds;

/** Binds the {@link ActivityRetainedComponent} builder to its builder contract. */
@dagger.Module(subcomponents = ActivityRetainedComponent.class)
public interface ActivityRetainedBindingModule {

  @Binds
  t10.b_2 bindActivityRetainedBuilder(
      ActivityRetainedComponent.ActivityRetainedComponentBuilder builder);
}
