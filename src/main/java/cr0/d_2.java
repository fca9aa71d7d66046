/*
 * Declares an empty interface; it requires nothing of classes that implement it.
 */
package cr0;

public interface d_2 {
}
