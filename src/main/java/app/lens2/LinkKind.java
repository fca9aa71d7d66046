/*
 * Only one destination exists: EXTERNAL.
 */
package app.lens2;

/** Where a lens link opens. */
public enum LinkKind {
    EXTERNAL
}
