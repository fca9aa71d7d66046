package t10;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/* Stand-in: a minified name of Hilt's runtime (hilt-android), handing on to the real type. */
public interface d_2 extends ServiceComponentBuilder {
    d_2 a(Service service);

    /** build(). */
    ServiceComponent b();

    @Override
    default ServiceComponentBuilder service(Service service) {
        return a(service);
    }

    @Override
    default ServiceComponent build() {
        return b();
    }
}
