/*
 * Declares a method annotation that names a param key and a priority. Its runtime retention lets
 * reflection read it while the app runs, and its target limits it to methods.
 */
package com.npaw.analytics.core.params;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a no-argument method of a params provider as the source of the param named key; higher priority is asked first. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Param {
    String key();

    /**
     * Defaults to 0 when the annotation leaves priority out.
     */
    int priority() default 0;
}
