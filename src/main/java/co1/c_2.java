/*
 * Declares an empty interface with no methods.
 */
package co1;

public interface c_2 {
}
