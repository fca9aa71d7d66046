/*
 * A singleton shared by the creation screens. It exposes the app database and scheduler provider,
 * remembers the last draft tag, and holds one random session id for the life of the instance. Its
 * events flow carries messages between screens, such as the compose finish result.
 */
package in.calvirio.sharechat.creation.service;

import javax.inject.Inject;
import javax.inject.Singleton;

import scheduler.SchedulerProvider;
import sharechat.library.storage.AppDatabase;

/** The compose (draft) repository: drafts in the app's database, and the creation session. */
@Singleton
public final class ComposeRepository {
    public final AppDatabase appDatabase;
    public final SchedulerProvider schedulerProvider;
    /** The tag the last draft was saved with, added again when a draft is opened. */
    public String lastDraftTag;
    /** The creation session the editor's events are logged under. */
    public String sessionId = java.util.UUID.randomUUID().toString();

    /** What the creation screens tell each other (e.g. that the creation is finished). */
    public final kotlinx.coroutines.flow.MutableSharedFlow<Object> events =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    /**
     * tryEmit never suspends and, with no replay and 16 buffer slots that drop the oldest, it
     * always succeeds. Slow collectors lose the oldest events, and events sent with no collector
     * are lost.
     */
    public void postEvent(Object event) {
        events.tryEmit(event);
    }

    @Inject
    public ComposeRepository(AppDatabase appDatabase, SchedulerProvider schedulerProvider) {
        this.appDatabase = appDatabase;
        this.schedulerProvider = schedulerProvider;
    }
}
