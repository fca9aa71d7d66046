/*
 * Empty public interface; implementing it obliges a class to nothing.
 */
package nl0;

public interface d_2 {
}
