package yu0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in: the coroutine debug metadata annotation under a renamed name. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DebugMetadata {
    /**
     * Only c, f, l and m exist here; Kotlin's DebugMetadata also declares v, n, s and i.
     */
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
