/*
 * Declares no methods; implementing it only marks a type as this interface.
 */
package in1;

public interface c_2 {
}
