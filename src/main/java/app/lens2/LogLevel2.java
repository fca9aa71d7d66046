/*
 * Declared from least to most severe, the reverse of LogLevel's order, with a shared Utils
 * companion.
 */
package app.lens2;

/** The level of a native log entry. */
public enum LogLevel2 {
    VERBOSE, DEBUG, INFO, WARNING, ERROR;

    public static final Utils Companion = new Utils();
}
