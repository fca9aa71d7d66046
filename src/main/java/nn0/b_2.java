/*
 * Public interface with no members, so implementers need no methods.
 */
package nn0;

public interface b_2 {
}
