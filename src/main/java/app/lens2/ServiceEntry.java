/*
 * Wraps one remote API service from the lenses component so it can be passed around as a single
 * final value.
 */
package app.lens2;

import app.listeners2.LensesComponent;

/** A lens's remote API service. */
public final class ServiceEntry {
    public final LensesComponent.RemoteApiService service;

    public ServiceEntry(LensesComponent.RemoteApiService service) {
        this.service = service;
    }
}
