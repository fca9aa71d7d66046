package com.facebook.appevents;

/** Stand-in: the Facebook SDK's app event under a minified name; e is the event's name. */
public class d_2 {
    public final String e;

    public d_2(String name) {
        this.e = name;
    }
}
