/*
 * Room entity for table notification_dedup that records a notification key together with a
 * creation time.
 */
package sharechat.library.cvo;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "notification_dedup")
public final class NotificationDedup {

    /**
     * notifId is the non-null primary key in column key, so one row exists per notification id; it
     * starts as an empty string.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "key")
    private String notifId = "";

    /**
     * Stored in column createdAt.
     */
    @ColumnInfo(name = "createdAt")
    private long timeStamp;

    public final String getNotifId() {
        return this.notifId;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setNotifId(String str) {
        this.notifId = str;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
