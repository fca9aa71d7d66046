/*
 * An interface with no members at all.
 */
package bu1;

public interface a_2 {
}
