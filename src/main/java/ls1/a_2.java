package ls1;

import android.content.Context;

/** Handles the messages that the messaging service receives. */
public final class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
