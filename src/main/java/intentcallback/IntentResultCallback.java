/*
 * One callback method, receiving the returned intent together with a boolean the caller supplies.
 */
package intentcallback;

import android.content.Intent;

/** Handed the intent another screen returned (none when it returned nothing); Java, so a screen may take it as nullable or not. */
public interface IntentResultCallback {
    void onResult(Intent data, boolean response);
}
