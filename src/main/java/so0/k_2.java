/*
 * Declares an empty interface; implementers have no methods to supply.
 */
package so0;

public interface k_2 {
}
