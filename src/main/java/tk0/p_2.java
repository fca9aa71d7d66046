/*
 * An interface with no methods or constants; implementers take on no contract.
 */
package tk0;

public interface p_2 {
}
