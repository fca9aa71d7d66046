/*
 * A zero-argument Kotlin function object that does nothing and returns Unit. The shared instance
 * can serve wherever a no-op Function0 is expected.
 */
package moj.library.react.core.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultUnitAction extends Lambda implements Function0 {
   public static final DefaultUnitAction instance = new DefaultUnitAction();

   public DefaultUnitAction() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
