/*
 * Declares no methods; implementers take on only the type itself.
 */
package la1;

public interface t_2 {
}
