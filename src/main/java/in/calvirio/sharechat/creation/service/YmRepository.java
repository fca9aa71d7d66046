package in.calvirio.sharechat.creation.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The upload service's repository of suggested-music data. */
@Singleton
public final class YmRepository {
    @Inject
    public YmRepository() {
    }
}
