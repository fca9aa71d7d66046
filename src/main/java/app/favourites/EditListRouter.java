/*
 * A single injection entry point that fills an EditListFragment's dependencies.
 */
package app.favourites;

import moj.feature.favourites.ui.editlist.EditListFragment;

/** The edit list screen's injector, as its Hilt base calls it. */
public interface EditListRouter {
    void injectInto(EditListFragment fragment);
}
