/*
 * Dagger module that binds PostLoginViewModel wherever a ViewModel is requested. It is abstract
 * with a private constructor, so it only carries bindings.
 */
package app.postlogin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

import in.calvirio.sharechat.postLoginPrompts.PostLoginViewModel;

/**
 * Dependency injection bindings for PostLoginPrompts support.
 */
@dagger.Module
public abstract class PostLoginModule {
    private PostLoginModule() {}

    @Binds
    public abstract ViewModel bindViewModel(PostLoginViewModel viewModel);
}
