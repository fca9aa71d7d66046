/*
 * An empty interface: it declares no methods, fields or constants.
 */
package rm1;

public interface r_2 {
}
