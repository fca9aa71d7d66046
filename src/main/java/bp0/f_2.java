/*
 * An empty interface: it declares nothing for implementers to provide.
 */
package bp0;

public interface f_2 {
}
