/*
 * Declares a type-level marker annotation that is kept only in source code and marked as
 * inherited.
 */
package io2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
@Inherited
public @interface SourceOnlyMarker {
}
