/*
 * Public interface with no members, so implementers need no methods.
 */
package nk0;

public interface g_2 {
}
