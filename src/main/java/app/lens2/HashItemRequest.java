package app.lens2;

/** A lens message nested in another; carries no fields that the code reads. */
public final class HashItemRequest {
}
