/*
 * Holds the injected AppDataStore; getDataStore returns the same instance that the public field
 * exposes.
 */
package app.prefs;

import datastore.AppDataStore;

import javax.inject.Inject;

/** Hands out the app's data store to the parts that keep settings in it. */
public class LogoutHandler {
    public final AppDataStore appDataStore;

    @Inject
    public LogoutHandler(AppDataStore appDataStore) {
        this.appDataStore = appDataStore;
    }

    public AppDataStore getDataStore() {
        return appDataStore;
    }
}
