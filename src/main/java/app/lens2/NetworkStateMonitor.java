/*
 * Holds two telephony listeners in public mutable fields; nothing in this class registers,
 * unregisters or reads them.
 */
package app.lens2;

import android.telephony.PhoneStateListener;

/** Follows the phone's network state through the listeners it registered with the telephony manager. */
public final class NetworkStateMonitor {
    public PhoneStateListener networkCallback;
    public PhoneStateListener telephonyCallback;
}
