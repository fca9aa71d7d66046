/*
 * Declares a single method that injects dependencies into FullApplication.
 */
package app.di;

import in.calvirio.sharechat.FullApplication;

public interface ApplicationInjector {

    void injectApplication(FullApplication fullApplication);

}
