/*
 * Dagger module providing a String that holds PostLoginViewModel's fully qualified class name.
 */
package app.postlogin;

import dagger.Provides;

@dagger.Module
public final class PostLoginNameModule {
    private PostLoginNameModule() {}

    @Provides
    public static String provideViewModelName() {
        return "in.calvirio.sharechat.postLoginPrompts.PostLoginViewModel";
    }
}
