/*
 * Immutable holder for a single Transform set at construction.
 */
package app.lens2;

public final class ReferenceHolder2 {
  public final Transform value;

  public ReferenceHolder2(Transform value) {
    this.value = value;
  }
}
