/*
 * An empty interface: it declares no methods, fields or constants.
 */
package s80;

public interface c_2 {
}
