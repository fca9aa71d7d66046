package com.facebook.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** Stand-in: the Facebook SDK's utility class under a minified name. */
public final class i0_2 {
    private i0_2() {
    }

    /** The array's items as strings, in order. */
    public static List<String> g(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
