/*
 * Declares no methods; implementing it only marks a type as this interface.
 */
package ll0;

public interface e_2 {
}
