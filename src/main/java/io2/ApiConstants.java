/*
 * Exposes a single int constant, NONE, which a static block sets to zero.
 */
package io2;

import base.ApiBase;

public final class ApiConstants extends ApiBase {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
