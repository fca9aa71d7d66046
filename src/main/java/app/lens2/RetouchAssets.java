package app.lens2;

import java.util.Set;

public abstract class RetouchAssets {

   public static final Set RETOUCH_ASSETS;

   static {
      RETOUCH_ASSETS = ks0_2.k(new LensId("LENSCORE_DEFAULT_RETOUCH_ASSET"));
   }
}
