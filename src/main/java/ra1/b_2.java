/*
 * An empty interface: it declares no methods, fields or constants.
 */
package ra1;

public interface b_2 {
}
