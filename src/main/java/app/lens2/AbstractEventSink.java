/*
 * Declares an abstract class with no members, serving only as a supertype.
 */
package app.lens2;

public abstract class AbstractEventSink {
}
