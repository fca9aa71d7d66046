/*
 * Forwards each received Intent to its consumer and drops the Context. A receiver registered
 * without a handler gets onReceive on the main thread, so the consumer runs there.
 */
package app.lens2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A broadcast receiver that hands each broadcast to its consumer. */
public class StatusReceiver extends BroadcastReceiver {
    public final Consumer consumer;

    public StatusReceiver(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        consumer.accept(intent);
    }
}
