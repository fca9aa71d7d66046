/*
 * Declares an interface whose body is empty, so it adds nothing.
 */
package mq0;

public interface g_2 {
}
