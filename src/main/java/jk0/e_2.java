/*
 * Declares no methods; implementing it only marks a type as this interface.
 */
package jk0;

public interface e_2 {
}
