/*
 * Declares the single call that fills a PostSignUpActivity's injected members.
 */
package app.login.postsignup;

import moj.feature.login.postsignup.PostSignUpActivity;

/** The activity component's injector of post sign-up. */
public interface PostSignUpActivityInjector {
    void injectPostSignUpActivity(PostSignUpActivity activity);
}
