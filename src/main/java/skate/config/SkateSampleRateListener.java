package skate.config;

/**
 * Each pending listener gets exactly one of these calls, then is dropped.
 */
public interface SkateSampleRateListener {

    /** This callback is invoked when the sample rate is returned. */
    void onSampleRate(double sampleRate);

    /**
     * This callback is invoked if config fetch fails.
     */
    void onFailure();
}
