/*
 * Declares an empty interface; implementers have no methods to supply.
 */
package so1;

public interface b_2 {
}
