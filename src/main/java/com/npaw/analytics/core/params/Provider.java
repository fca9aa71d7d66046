/*
 * Pairs a Param annotation with the reflected method it marks and the object that method belongs
 * to, so the method can be called later with its key at hand.
 */
package com.npaw.analytics.core.params;

import java.lang.reflect.Method;

/** One source of a param: the annotated method and the object it is called on. */
public final class Provider {
    /**
     * All three fields are final and unchecked, so a null passed in comes straight back from its
     * getter.
     */
    private final Param annotation;
    private final Method method;
    private final Object provider;

    public Provider(Param annotation, Method method, Object provider) {
        this.annotation = annotation;
        this.method = method;
        this.provider = provider;
    }

    public Param getAnnotation() {
        return annotation;
    }

    public Method getMethod() {
        return method;
    }

    public Object getProvider() {
        return provider;
    }
}
