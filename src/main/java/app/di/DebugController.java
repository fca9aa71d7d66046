/*
 * Singleton that receives a StreamRepository and a ProfileRepository but keeps only the stream
 * repository, in debugUtility.
 */
package app.di;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.stream.StreamRepository;
import profile.ProfileRepository;

@Singleton
public final class DebugController implements it1.a_2 {

    public final StreamRepository debugUtility;

    @Inject
    public DebugController(StreamRepository debugUtility, ProfileRepository profileRepository) {
        // Construction throws on a null argument before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(debugUtility, "debugUtility");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        this.debugUtility = debugUtility;
    }
}
