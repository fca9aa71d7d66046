/*
 * Declares an empty interface with no methods for an implementer to provide.
 */
package cr0;

public interface a_2 {
}
