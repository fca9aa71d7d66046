/*
 * Declares a single getter for the FastData config in use.
 */
package com.npaw.analytics.core.fastdata.repository;

import com.npaw.analytics.core.fastdata.FastDataConfig;

/** Hands out the FastData config currently in use. */
public interface FastDataConfigRepository {
    FastDataConfig getFastDataConfig();
}
