/*
 * Public interface with no members, so implementers need no methods.
 */
package pk0;

public interface c_2 {
}
