/*
 * Public interface with no members, so implementers need no methods.
 */
package po0;

public interface e_2 {
}
