/*
 * An interface that declares no members at all, so implementers provide nothing.
 */
package to1;

public interface j_2 {
}
