/*
 * Holds no state and does nothing; it only has an injectable constructor.
 */
package app.ui.events;

import javax.inject.Inject;

/** A renamed type the creator tools screen is injected with; nothing on that screen calls it. */
public final class TreeVisitor {
    @Inject
    public TreeVisitor() {
    }
}
