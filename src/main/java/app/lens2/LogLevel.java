/*
 * ERROR has ordinal 0 and USER comes last; ordinals follow the declared order.
 */
package app.lens2;

/** Levels of the lens core's log. */
public enum LogLevel {
    ERROR, WARNING, INFO, DEBUG, USER
}
