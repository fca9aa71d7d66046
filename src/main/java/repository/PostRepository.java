package repository;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The posts' repository, as the upload service holds it. */
@Singleton
public final class PostRepository {
    @Inject
    public PostRepository() {
    }
}
