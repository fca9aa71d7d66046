/*
 * Declares an empty interface; implementers have no methods to supply.
 */
package te0;

public interface i_2 {
}
