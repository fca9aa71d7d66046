package in.calvirio.sharechat.creation.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The app's database, as the upload service holds it. */
@Singleton
public final class AppDatabase {
    @Inject
    public AppDatabase() {
    }
}
