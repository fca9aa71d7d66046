/*
 * Declares no methods; implementers take on only the type itself.
 */
package ln0;

public interface c_2 {
}
