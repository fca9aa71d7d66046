/*
 * Declares an interface with no members, constants or default methods.
 */
package mq0;

public interface b_2 {
}
