/*
 * Declares an empty interface; implementers have no methods to supply.
 */
package t71;

public interface f_2 {
}
