/*
 * Declares the list of objects whose annotated methods supply params.
 */
package com.npaw.analytics.core.params.repository;

import java.util.List;

/** The objects whose {@code @Param} methods supply params. */
public interface ParamsProviders {
    List<Object> getProviders();
}
