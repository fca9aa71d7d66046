/*
 * Empty final class; its @Inject constructor lets the injector create it.
 */
package app.monetisation.screens;

import javax.inject.Inject;

/** A renamed type the creator tools screen is injected with; nothing on that screen calls it. */
public final class ActivityInjector {
    @Inject
    public ActivityInjector() {
    }
}
