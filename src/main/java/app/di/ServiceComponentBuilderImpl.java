/*
 * Builder for ServiceComponent: a stores the required Service, and b checks that it was set before
 * creating a ServiceComponentImpl.
 */
package app.di;

import android.app.Service;

import component.AppComponent;

import java.util.Objects;

public final class ServiceComponentBuilderImpl implements ServiceComponent.ServiceComponentBuilder {
    public final AppComponent applicationComponent;
    public Service service;

    public ServiceComponentBuilderImpl(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public final t10.d_2 a(Service service) {
      // Rejects null immediately rather than at build time.
      this.service = Objects.requireNonNull(service);
      return this;
    }

    public final ServiceComponentImpl b() {
      // Throws if a was never called, yet only the application component reaches
      // ServiceComponentImpl.
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(applicationComponent);
    }
  }
