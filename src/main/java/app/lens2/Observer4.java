/*
 * Empty interface that declares no methods of its own.
 */
package app.lens2;

public interface Observer4 {
}
