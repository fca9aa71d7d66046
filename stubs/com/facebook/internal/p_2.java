package com.facebook.internal;

/** Stand-in: the Facebook SDK's fetched app settings under a minified name; o is their JSON. */
public class p_2 {
    public final String o;

    public p_2(String json) {
        this.o = json;
    }
}
