/*
 * Declares an empty interface with no methods.
 */
package c81;

public interface b_2 {
}
