/*
 * A single method that injects dependencies into the given dialog fragment instance.
 */
package injection;

import in.calvirio.sharechat.web.WebViewDialogFragment;

/** Implemented by the fragment component: injects a WebViewDialogFragment. */
public interface WebViewDialogComponent_GeneratedInjector {
    void injectDialog(WebViewDialogFragment dialog);
}
