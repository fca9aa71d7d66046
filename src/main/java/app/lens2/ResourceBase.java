/*
 * An abstract pair of accessors that every resource subclass must implement.
 */
package app.lens2;

/** A lens resource: where it is and what it holds. */
public abstract class ResourceBase {
    public abstract VideoUri getUri();

    public abstract Payload getPayload();
}
