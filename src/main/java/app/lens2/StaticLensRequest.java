/*
 * Immutable final request pairing a manifest item with the requesting lens key; both are checked
 * for null, and equals, hashCode and toString use both fields.
 */
package app.lens2;

public final class StaticLensRequest extends EditAction {
   public final ManifestItem manifestItem;
   public final LensKey requestingLensId;

   public StaticLensRequest( ManifestItem manifestItem, LensKey requestingLensId) {
      super();
      //noinspection ConstantConditions
      Preconditions.checkParameterNotNull(manifestItem, "manifestItem");
      //noinspection ConstantConditions
      Preconditions.checkParameterNotNull(requestingLensId, "requestingLensId");
      this.manifestItem = manifestItem;
      this.requestingLensId = requestingLensId;
   }

   /**
    * Equal only to another StaticLensRequest whose manifestItem and requestingLensId both match
    * through Preconditions.areEqual.
    */
   public boolean equals( Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof StaticLensRequest) {
            StaticLensRequest that = (StaticLensRequest)other;
            if (Preconditions.areEqual(this.manifestItem, that.manifestItem) && Preconditions.areEqual(this.requestingLensId, that.requestingLensId)) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Combines the two field hashes as manifestItem * 31 + requestingLensId, which is consistent
    * with equals. There is no null guard, so it relies on the constructor checks.
    */
   public int hashCode() {
      int result = this.manifestItem.hashCode();
      return result * 31 + this.requestingLensId.hashCode();
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("Static(manifestItem=").append(this.manifestItem).append(", requestingLensId=").append(this.requestingLensId).append(')');
      return builder.toString();
   }
}
