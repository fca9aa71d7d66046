/*
 * A single-value marker used in place of a response after a call threw.
 */
package app.lens2;

/** A remote API call that threw: its error response was already delivered. */
public enum FailedCall {
    INSTANCE
}
