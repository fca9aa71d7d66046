/*
 * Defines a memberless interface that any class can implement without adding code.
 */
package es0;

public interface f_2 {
}
