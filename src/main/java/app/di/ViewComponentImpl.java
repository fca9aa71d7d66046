/*
 * Builder for the view-model component. a and b store a lifecycle and a SavedStateHandle, each
 * rejecting null. build turns them into ViewModelFactories tied to the application and
 * activity-retained components. Both setters must be called before build.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import component.AppComponent;

import java.util.Objects;

public final class ViewComponentImpl implements ViewModelComponent.ViewModelComponentBuilder {
    public final ActivityRetainedComponentImpl componentImpl;
    public final AppComponent applicationComponent;
    /**
     * Stays null until a is called, and build rejects it while null.
     */
    public p10.c_2 viewModelLifecycle;
    public SavedStateHandle savedStateHandle;

    public ViewComponentImpl(AppComponent applicationComponent, ActivityRetainedComponentImpl componentImpl)
    {
      this.componentImpl = componentImpl;
      this.applicationComponent = applicationComponent;
    }

    @Override
    public final t10.f_2 a(p10.c_2 lifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(lifecycle);
      return this;
    }

    @Override
    public final t10.f_2 b(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public final ViewModelFactories build() {
      // savedStateHandle goes through Preconditions.checkBuilderRequirement before viewModelLifecycle. Only savedStateHandle,
      // not viewModelLifecycle, is passed to ViewModelFactories.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // This check makes build throw when b was called but a was not, even though the lifecycle
      // value goes nowhere else.
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, p10.c_2.class);
      return new ViewModelFactories(applicationComponent, componentImpl, savedStateHandle);
    }
  }
