/*
 * Stores the latest FastData config so readers on any thread get it.
 */
package com.npaw.analytics.core;

import com.npaw.analytics.core.fastdata.FastDataConfig;

/** The analytics core: holds the FastData config last received. */
public class CoreAnalytics {
    /**
     * volatile, so a config set on one thread is seen by readers on others; it stays null until
     * first set.
     */
    private volatile FastDataConfig fastDataConfig;

    public FastDataConfig getFastDataConfig() {
        return fastDataConfig;
    }

    public void setFastDataConfig(FastDataConfig fastDataConfig) {
        this.fastDataConfig = fastDataConfig;
    }
}
