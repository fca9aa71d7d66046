/*
 * A single method hands a PostUploadService instance to whatever implements the interface.
 */
package yj0;

import in.calvirio.sharechat.creation.service.PostUploadService;

/** Injects the upload service. */
public interface t_2 {
    void injectService(PostUploadService service);
}
