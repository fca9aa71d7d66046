/*
 * Wraps the service's answer in an immutable Response that holds its config.
 */
package com.npaw.analytics.core.fastdata;

/** The FastData service's answer types. */
public interface FastDataService {

    /** The service's answer: the config under "q". */
    final class Response {
        /**
         * Final and set once. The constructor accepts null, so getConfig may return null.
         */
        private final FastDataConfig config;

        public Response(FastDataConfig config) {
            this.config = config;
        }

        public FastDataConfig getConfig() {
            return config;
        }
    }
}
