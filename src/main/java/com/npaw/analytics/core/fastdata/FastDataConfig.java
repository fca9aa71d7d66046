package com.npaw.analytics.core.fastdata;

/** The FastData config the service answers under "q"; the code reads none of its fields. */
public final class FastDataConfig {
}
