/*
 * Declares the one method that fills an AppRateDialog's injected fields.
 */
package mqtt.persistence;

import in.calvirio.sharechat.appRating.ui.AppRateDialog;

/** Hilt's injector for the app rating dialog. */
public interface AppRateDialog_GeneratedInjector {
    void injectAppRateDialog(AppRateDialog dialog);
}
