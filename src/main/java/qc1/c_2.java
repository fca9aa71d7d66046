/*
 * An empty interface: it declares no methods, fields or constants.
 */
package qc1;

public interface c_2 {
}
