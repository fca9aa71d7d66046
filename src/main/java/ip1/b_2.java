/*
 * Declares no methods; implementing it only marks a type as this interface.
 */
package ip1;

public interface b_2 {
}
