/*
 * Declares an empty interface; implementers have no methods to supply.
 */
package td1;

public interface j0_2 {
}
