/*
 * An empty interface: it declares no methods, fields or constants.
 */
package sa1;

public interface m_2 {
}
