/*
 * Declares no methods; implementing it only marks a type as this interface.
 */
package lc1;

public interface e_2 {
}
