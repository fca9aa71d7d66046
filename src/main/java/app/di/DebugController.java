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
        fv0.r_2.i(debugUtility, "debugUtility");
        fv0.r_2.i(profileRepository, "profileRepository");
        this.debugUtility = debugUtility;
    }
}
