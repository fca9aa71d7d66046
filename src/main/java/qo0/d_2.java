/*
 * An empty interface: it declares no methods, fields or constants.
 */
package qo0;

public interface d_2 {
}
