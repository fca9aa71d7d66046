/*
 * An enum with one constant, so DEFAULT is its only value.
 */
package app.lens2;

/** The priority of the work a lens scheduler runs. */
public enum PriorityLevel {
    DEFAULT
}
