/*
 * Analytics params come as a list of string pairs, and results are reported as a string plus a
 * boolean flag.
 */
package ui.presenter;

import java.util.List;

import stdlib.Pair2;

/** What the application serves to screens: dwell time, analytics params and screen results. */
public interface Callback2 {

    long getDwellTimeoutMillis();

    List<Pair2<String, String>> getAnalyticsParams();

    void onResult(String str, boolean flag);
}
