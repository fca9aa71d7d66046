/*
 * Member-injection entry point: PostLoginInjector casts the activity's generated component to this
 * type before injecting the activity.
 */
package app.postlogin;

import in.calvirio.sharechat.postLoginPrompts.PostLoginActivity;

public interface PostLoginActivityInjector {
    void injectInto(PostLoginActivity activity);
}
