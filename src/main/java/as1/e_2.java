/*
 * An empty interface with no methods, constants or state.
 */
package as1;

public interface e_2 {
}
