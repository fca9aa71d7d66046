/*
 * An empty interface: it declares no methods, fields or constants.
 */
package rc1;

public interface f_2 {
}
