/*
 * An empty interface: it declares no methods, fields or constants.
 */
package qr0;

public interface r_2 {
}
