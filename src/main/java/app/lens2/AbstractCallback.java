package app.lens2;

/** Where a lens is rendered (its render position). */
public abstract class AbstractCallback {
}
