/*
 * An empty interface with no methods, constants or state.
 */
package bg;

public interface b_2 {
}
