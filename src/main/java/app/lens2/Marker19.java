/*
 * Implements Marker and adds no fields or methods of its own.
 */
package app.lens2;

public final class Marker19 implements Marker {
}
