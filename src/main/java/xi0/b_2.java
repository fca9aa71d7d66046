/*
 * An empty public interface with no members to implement.
 */
package xi0;

public interface b_2 {
}
