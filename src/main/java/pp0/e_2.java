/*
 * Empty public interface; implementing it obliges a class to nothing.
 */
package pp0;

public interface e_2 {
}
