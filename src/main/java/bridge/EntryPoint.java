/*
 * Gives a campaign page's bridge the signed-in user by reaching the app component through the
 * activity. hiltEntryPoint hands out a user repository built by the component, and campaignId is
 * fixed at construction.
 */
package bridge;

import android.app.Activity;

import component.AppComponent;
import in.calvirio.sharechat.FullApplication;
import qccamera.LoggedInUser;

/** What a campaign page's bridge reaches in the app: the signed-in user, for the campaign [campaignId]. */
public final class EntryPoint {
    public final String campaignId;
    public HiltEntryPoint hiltEntryPoint;

    public EntryPoint(Activity activity, String campaignId) {
        this.campaignId = campaignId;
        // Both casts throw ClassCastException unless the activity's application is a
        // FullApplication whose generated component is an AppComponent.
        AppComponent component = (AppComponent) ((FullApplication) activity.getApplication()).generatedComponent();
        // This is a method reference, so every getUserRepository call asks the component for a new
        // repository, and each one reads the sign-in state at the time it is asked.
        this.hiltEntryPoint = component::campaignUserRepository;
    }

    /** The app component's side of the bridge. */
    public interface HiltEntryPoint {
        UserRepository getUserRepository();
    }

    public interface UserRepository {
        LoggedInUser getCurrentUser();
    }
}
