/*
 * NamedEnum with the single constant LNS_ZSTD, built from its name and two zero arguments.
 */
package app.lens2;

public final class ZstdCompressionType extends NamedEnum {
   public static final ZstdCompressionType LNS_ZSTD = new ZstdCompressionType();

   public ZstdCompressionType() {
      super("LNS_ZSTD", 0, 0);
   }
}
