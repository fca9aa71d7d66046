/*
 * A singleton with an injectable empty constructor, so the graph creates only one instance.
 */
package livestream;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The live stream initialiser that the application holds lazily. */
@Singleton
public final class AnimationProcessor {

    @Inject
    public AnimationProcessor() {
    }
}
