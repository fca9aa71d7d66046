/*
 * Empty final class with no members; it serves only as a type.
 */
package app.di;

public final class Placeholder {}
