/*
 * Reads key strings from the native library secretkeys through one singleton. The static
 * initializer tries to load the library and swallows any failure, so the class still loads. Each
 * public getter then calls its native method, catches any Throwable, and returns the fixed string
 * this_is_some_dummy_string when the call fails.
 */
package in.calvirio.video.secretkeys;

import kotlin.Result;

import sq.e_2;

public final class AppSecretKeysUtils {

  /**
   * The only instance; the private constructor prevents others.
   */
  public static final AppSecretKeysUtils INSTANCE = new AppSecretKeysUtils();

  static {
    try {
      // If loading fails, every later native call throws UnsatisfiedLinkError, which the getters
      // catch.
      System.loadLibrary("secretkeys");
    } catch (Throwable ex) {
    }
  }

  private AppSecretKeysUtils() {
  }

  /**
   * Implemented in the native library; a call fails if the library did not load.
   */
  private final native String getIntercomAppIdExternal();

  private final native String getFirebaseApiKeyExternal();

  private final native String getFirebaseAppIdExternal();

  private final native String getIntercomApiKeyExternal();

  private final native String getComscorePublisherIdExternal();

  private final native String getLogsZipPasswordExternal();

  private final native String getSnapCameraLensesIdExternal();

  private final native String getSnapCameraTestLensesIdExternal();

  private final native String getAppsFlyerKeyExternal();

  private final native String getInstagramClientIdExternal();

  private final native String getEncryptionKeyExternal();

  private final native String getHashSaltExternal();

  /**
   * Holds either the native string or the value e_2.t makes from the caught Throwable; only a
   * Result.Failure is replaced.
   */
  public final String getIntercomAppId() {
    Object result;
    try {
      result = getIntercomAppIdExternal();
    } catch (Throwable th) {
      result = e_2.t(th);
    }
    // A successful call that returns null is not a Failure, so null reaches the cast and is
    // returned.
    if (result instanceof Result.Failure) {
      result = "this_is_some_dummy_string";
    }
    return (String) result;
  }

  /**
   * Follows the same pattern as getIntercomAppId: native call, catch, then the fixed fallback on
   * failure.
   */
  public final String getIntercomApiKey() {
    Object result;
    try {
      result = getIntercomApiKeyExternal();
    } catch (Throwable th) {
      result = e_2.t(th);
    }
    if (result instanceof Result.Failure) {
      result = "this_is_some_dummy_string";
    }
    return (String) result;
  }

  public final String getComscorePublisherId() {
    Object result;
    try {
      result = getComscorePublisherIdExternal();
    } catch (Throwable th) {
      result = e_2.t(th);
    }
    if (result instanceof Result.Failure) {
      result = "this_is_some_dummy_string";
    }
    return (String) result;
  }

  public final String getLogsZipPassword() {
    Object result;
    try {
      result = getLogsZipPasswordExternal();
    } catch (Throwable th) {
      result = e_2.t(th);
    }
    if (result instanceof Result.Failure) {
      result = "this_is_some_dummy_string";
    }
    return (String) result;
  }

  public final String getSnapCameraLensesId() {
    Object result;
    try {
      result = getSnapCameraLensesIdExternal();
    } catch (Throwable th) {
      result = e_2.t(th);
    }
    if (result instanceof Result.Failure) {
      result = "this_is_some_dummy_string";
    }
    return (String) result;
  }

  public final String getAppsFlyerKey() {
    Object result;
    try {
      result = getAppsFlyerKeyExternal();
    } catch (Throwable th) {
      result = e_2.t(th);
    }
    if (result instanceof Result.Failure) {
      result = "this_is_some_dummy_string";
    }
    return (String) result;
  }


  public final String getInstagramClientId() {
    Object result;
    try {
      result = getInstagramClientIdExternal();
    } catch (Throwable th) {
      result = e_2.t(th);
    }
    if (result instanceof Result.Failure) {
      result = "this_is_some_dummy_string";
    }
    return (String) result;
  }

  /**
   * When the library is absent, callers get the fixed fallback string instead of an exception.
   */
  public final String getEncryptionKey() {
    Object result;
    try {
      result = getEncryptionKeyExternal();
    } catch (Throwable th) {
      result = e_2.t(th);
    }
    if (result instanceof Result.Failure) {
      result = "this_is_some_dummy_string";
    }
    return (String) result;
  }

  /**
   * Follows the same catch-and-fallback flow as the other getters.
   */
  public final String getHashSalt() {
    Object result;
    try {
      result = getHashSaltExternal();
    } catch (Throwable th) {
      result = e_2.t(th);
    }
    if (result instanceof Result.Failure) {
      result = "this_is_some_dummy_string";
    }
    return (String) result;
  }
}
