package startup;

import android.content.Context;

/**
 * Stand-in: the start-up task that initialises the interstitial ad mediation SDK. The ad SDK is
 * not here; the task runs and initialises nothing.
 */
public final class InterstitialMediationConfig implements Runnable {
    private final Context context;
    private final int kind;

    public InterstitialMediationConfig(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
