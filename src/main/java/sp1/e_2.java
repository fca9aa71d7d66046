/*
 * Declares an empty interface; implementers have no methods to supply.
 */
package sp1;

public interface e_2 {
}
