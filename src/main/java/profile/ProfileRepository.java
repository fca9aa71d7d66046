package profile;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The profiles' repository. */
@Singleton
public class ProfileRepository {
    @Inject
    public ProfileRepository() {
    }
}
