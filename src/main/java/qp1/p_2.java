/*
 * An empty interface: it declares no methods, fields or constants.
 */
package qp1;

public interface p_2 {
}
