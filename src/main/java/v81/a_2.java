/*
 * Declares an empty interface, leaving nothing for implementing types to provide.
 */
package v81;

public interface a_2 {
}
