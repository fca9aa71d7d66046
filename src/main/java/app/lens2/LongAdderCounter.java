/*
 * Counter that adds one to a java.util.concurrent.atomic.LongAdder through reflection on each
 * onComplete. The class, its add(long) and sum methods, and a public no-argument constructor are
 * looked up once, when the class loads. The results are kept in static fields that every instance
 * shares.
 */
package app.lens2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LongAdderCounter implements Callback4 {
   public static final Object[] ADD_ARGUMENTS;
   public static Constructor CONSTRUCTOR;
   public static final RuntimeException INIT_ERROR;
   public static final Logger LOGGER = Logger.getLogger(LongAdderCounter.class.getName());
   public static Method METHOD;
   public final Object adder;

   // LongAdder is looked up reflectively; on failure every instantiation throws INIT_ERROR.
   static {
      RuntimeException initError = null;
      Method addMethod = null;
      Constructor constructor;
      Throwable failure;
      try {
         Class<?> adderClass = Class.forName("java.util.concurrent.atomic.LongAdder");
         addMethod = adderClass.getMethod("add", long.class);
         // sum is only checked for presence; its Method object is not kept.
         adderClass.getMethod("sum");
         Constructor[] constructors = adderClass.getConstructors();
         int length = constructors.length;
         int index = 0;

         while(true) {
            // Every constructor was checked and none takes no arguments. failure stays null, but
            // the null constructor still leads to INIT_ERROR below, with a null cause.
            if (index >= length) {
               failure = null;
               constructor = null;
               break;
            }

            constructor = constructors[index];
            if (constructor.getParameterTypes().length == 0) {
               failure = null;
               break;
            }

            ++index;
         }
      } catch (Throwable error) {
         failure = error;
         LOGGER.log(Level.FINE, "LongAdder can not be found via reflection, this is normal for JDK7 and below", failure);
         constructor = null;
      }

      // CONSTRUCTOR and METHOD are set only when the lookup threw nothing and a no-argument
      // constructor was found.
      if (failure == null && constructor != null) {
         CONSTRUCTOR = constructor;
         METHOD = addMethod;
      } else {
         CONSTRUCTOR = null;
         METHOD = null;
         initError = new RuntimeException(failure);
      }

      INIT_ERROR = initError;
      // Shared argument array for add, boxing the increment 1L once instead of on every call.
      ADD_ARGUMENTS = new Object[]{1L};
   }

   public LongAdderCounter() {
      // Every failed construction throws this same INIT_ERROR instance.
      RuntimeException initError = INIT_ERROR;
      if (initError == null) {
         try {
            // Each counter gets its own LongAdder. Checked reflection exceptions are rethrown
            // wrapped in RuntimeException.
            this.adder = CONSTRUCTOR.newInstance();
         } catch (InstantiationException e) {
            throw new RuntimeException(e);
         } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
         } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
         }
      } else {
         throw initError;
      }
   }

   @Override
   public final void onComplete() {
      try {
         // Calls add(1) on this counter's adder, so three onComplete calls raise its sum by 3.
         METHOD.invoke(this.adder, ADD_ARGUMENTS);
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      } catch (InvocationTargetException e) {
         throw new RuntimeException(e);
      }
   }
}
