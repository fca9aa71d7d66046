/*
 * An empty interface; implementing it requires no methods.
 */
package cl0;

public interface e_2 {
}
