/*
 * Injectable singleton without state or behaviour, shared as one instance within its component.
 */
package in.calvirio.sharechat.creation.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The camera repository the upload service holds. */
@Singleton
public final class CameraRepository {
    @Inject
    public CameraRepository() {
    }
}
