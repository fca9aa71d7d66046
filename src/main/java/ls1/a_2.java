/*
 * Turns a received message's key-value data into a stored notification: it maps the data onto a
 * notification entity and fills in defaults. It then records the notification's id in the dedup
 * table before inserting the entity. The DAO is fetched from the singleton component through the
 * nested entry point on each call, because this class is built from a context rather than
 * injected.
 */
package ls1;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Map;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;
import sharechat.library.cvo.NotificationDedup;
import sharechat.library.cvo.NotificationEntity;
import sharechat.library.storage.dao.NotificationDao;

/** Handles the messages that the messaging service receives: each is stored as a notification. */
public final class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    /** Where the handler stores the notifications: the app's database. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface HandlerEntryPoint {
        NotificationDao getNotificationDao();
    }

    /**
     * Stores a message as a notification, the entity's fields from the message's data (a shown one unless it says
     * otherwise, received now unless it names its time), and its id as received (seconds) for the dedup table.
     */
    public void handle(Map<String, String> data) {
        Gson gson = new Gson();
        // Serialising the map to a JSON tree and reading it back lets Gson match each key to the
        // entity field of the same name; keys with no matching field are ignored.
        NotificationEntity entity = gson.fromJson(gson.toJsonTree(data), NotificationEntity.class);
        if (!data.containsKey("shouldShow")) entity.setShouldShow(true);
        if (entity.getNotifCreatedTimeMs() == 0L) entity.setNotifCreatedTimeMs(System.currentTimeMillis());
        NotificationDao dao = EntryPointAccessors.fromApplication(context, HandlerEntryPoint.class).getNotificationDao();
        NotificationDedup dedup = new NotificationDedup();
        dedup.setNotifId(entity.getNotifId() != null ? entity.getNotifId() : entity.getUuid());
        dedup.setTimeStamp(System.currentTimeMillis() / 1000);
        dao.insertNotificationDedup(dedup);
        dao.insert(entity);
    }
}
