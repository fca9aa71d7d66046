/*
 * Declares an empty interface; implementers add no methods.
 */
package cc1;

public interface g_2 {
}
