/*
 * An interface with no members, so it asks nothing of implementers.
 */
package br1;

public interface f_2 {
}
