/*
 * Builds a draft's upload-failure notice on the post_upload channel and posts it through the
 * service's injected notification manager. The notification id comes from the draft's id, so a
 * later failure of the same draft replaces its earlier notice instead of adding another. Both
 * methods ignore their continuation and return their result at once.
 */
package in.calvirio.sharechat.creation.service;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import app.compose.draft.PostDraft;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The upload service's failure notice: one notification per draft, and the notice shown. */
public final class PostUploadService$ShowFailNotificationTask {
    static final String CHANNEL_ID = "post_upload";

    private PostUploadService$ShowFailNotificationTask() {
    }

    /** The notification id of a draft's upload: the same for every try of one draft. */
    public static Object getNotificationId(PostUploadService service, PostDraft draft, Continuation<? super Integer> continuation) {
        // Long.hashCode folds the 64-bit id into an int by xoring its high and low halves. For
        // example, draft id 5 gives 5. A null draft gives 0, so all such notices share one slot.
        return draft == null ? 0 : Long.hashCode(draft.getDraftId());
    }

    /** Shows that the draft's upload failed. */
    public static Object sendFailedEvent(PostUploadService service, PostDraft draft, String title, String reason, Continuation<? super Unit> continuation) {
        // A null service posts nothing, but Unit is still returned.
        if (service != null) {
            Notification notification = new NotificationCompat.Builder(service, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_notify_error)
                    .setContentTitle(title)
                    .setContentText(reason)
                    .build();
            int id = (Integer) getNotificationId(service, draft, null);
            service.notificationManager.notify(id, notification);
        }
        return Unit.INSTANCE;
    }
}
