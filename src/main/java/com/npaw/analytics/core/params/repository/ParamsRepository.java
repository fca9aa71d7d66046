/*
 * Declares lookups by key: one untyped value, or a string map for a key list plus extra params,
 * and a refresh of the providers.
 */
package com.npaw.analytics.core.params.repository;

import java.util.List;
import java.util.Map;

/** Answers analytics params by key from the registered providers. */
public interface ParamsRepository {
    Object getParam(String key);

    Map<String, String> getParams(List<String> params, Map<String, String> extraParams);

    void refreshProviders();
}
