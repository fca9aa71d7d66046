/*
 * Two constants; by ordinal, DEFAULT comes before PREVIEW.
 */
package app.lens2;

/** How a lens request is run. */
public enum RequestMode {
    DEFAULT, PREVIEW
}
