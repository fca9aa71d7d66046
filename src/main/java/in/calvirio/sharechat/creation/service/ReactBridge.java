/*
 * An empty class with an injectable constructor; its scope gives one instance to the whole
 * component.
 */
package in.calvirio.sharechat.creation.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The bridge to the React host that the upload service notifies. */
@Singleton
public final class ReactBridge {
    @Inject
    public ReactBridge() {
    }
}
