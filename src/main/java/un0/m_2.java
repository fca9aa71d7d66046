/*
 * Declares an empty interface, leaving nothing for implementing types to write.
 */
package un0;

public interface m_2 {
}
