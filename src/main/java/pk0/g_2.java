/*
 * Empty public interface; implementing it obliges a class to nothing.
 */
package pk0;

public interface g_2 {
}
