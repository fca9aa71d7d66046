package app.di;

/** A module of the activity component that binds nothing of its own. */
@dagger.Module
public interface CardsBindingModule {
}
