/*
 * Declares an empty interface with no methods, so it carries only its type.
 */
package cr1;

public interface d_2 {
}
