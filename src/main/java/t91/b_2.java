/*
 * Declares an empty interface; implementers have no methods to supply.
 */
package t91;

public interface b_2 {
}
