/*
 * Declares no methods; implementing it only marks a type as this interface.
 */
package kk0;

public interface q_2 {
}
