/*
 * An interface that declares no members.
 */
package c81;

public interface e_2 {
}
