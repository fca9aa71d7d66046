/*
 * One hook: an implementation receives the download sheet fragment to inject its dependencies.
 */
package app.ui.compose;

import moj.library.react.core.download.RNDownloadModuleFragment;

/** The fragment component's injector of the React module download sheet. */
public interface DownloadFragmentListener {
    void handleDownloadFragment(RNDownloadModuleFragment fragment);
}
