/*
 * A singleton with an injectable empty constructor and no state or methods.
 */
package app.stream;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The live streams' repository. */
@Singleton
public class StreamRepository {
    @Inject
    public StreamRepository() {
    }
}
