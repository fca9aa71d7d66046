/*
 * An empty interface: it declares no methods, fields or constants.
 */
package re0;

public interface k_2 {
}
