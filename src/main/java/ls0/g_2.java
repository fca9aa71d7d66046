/*
 * Declares a member-less interface; implementing it requires no methods at all.
 */
package ls0;

public interface g_2 {
}
