/*
 * Immutable final value pairing a URI with a payload; the constructor checks both for null, and
 * equals, hashCode and toString use both fields.
 */
package app.lens2;

public final class AvailableResource extends ResourceBase {
   public final VideoUri uri;
   public final Payload payload;

   public AvailableResource(VideoUri uri, Payload payload) {
      super();
      //noinspection ConstantConditions
      Preconditions.checkParameterNotNull(uri, "uri");
      //noinspection ConstantConditions
      Preconditions.checkParameterNotNull(payload, "payload");
      this.uri = uri;
      this.payload = payload;
   }

   @Override
   public VideoUri getUri() {
      return this.uri;
   }

   @Override
   public Payload getPayload() {
      return this.payload;
   }

   /**
    * Equal only to another AvailableResource whose uri and payload both match through
    * Preconditions.areEqual; any other type gives false.
    */
   public boolean equals( Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof AvailableResource) {
            AvailableResource that = (AvailableResource)other;
            if (Preconditions.areEqual(this.uri, that.uri) && Preconditions.areEqual(this.payload, that.payload)) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Combines the two field hashes as uri * 31 + payload, so instances that are equal get equal
    * hashes. It calls hashCode on both fields without a null guard and relies on the constructor
    * checks.
    */
   public int hashCode() {
      int result = this.uri.hashCode();
      return result * 31 + this.payload.hashCode();
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("Available(uri=").append(this.uri).append(", payload=").append(this.payload).append(')');
      return builder.toString();
   }
}
