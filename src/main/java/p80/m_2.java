/*
 * Empty public interface; implementing it obliges a class to nothing.
 */
package p80;

public interface m_2 {
}
