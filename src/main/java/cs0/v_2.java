/*
 * Declares an empty interface that adds only a type.
 */
package cs0;

public interface v_2 {
}
