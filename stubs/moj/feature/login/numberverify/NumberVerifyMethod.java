package moj.feature.login.numberverify;

/** Stand-in: how the phone number is verified (sign-in is not here). */
public enum NumberVerifyMethod {
    LOGIN
}
