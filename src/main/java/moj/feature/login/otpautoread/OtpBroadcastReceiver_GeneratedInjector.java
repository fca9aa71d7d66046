/*
 * The application's component is cast to this to inject OtpBroadcastReceiver.
 */
package moj.feature.login.otpautoread;

/** Hilt's injector for the OTP receiver. */
public interface OtpBroadcastReceiver_GeneratedInjector {
    void injectOtpBroadcastReceiver(OtpBroadcastReceiver receiver);
}
