/*
 * An empty interface: it declares no methods, fields or constants.
 */
package qe0;

public interface e_2 {
}
