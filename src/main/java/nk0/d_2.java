/*
 * Empty public interface; implementing it obliges a class to nothing.
 */
package nk0;

public interface d_2 {
}
