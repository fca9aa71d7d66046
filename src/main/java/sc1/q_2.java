/*
 * An empty interface: it declares no methods, fields or constants.
 */
package sc1;

public interface q_2 {
}
