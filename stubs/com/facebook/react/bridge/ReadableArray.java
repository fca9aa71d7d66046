package com.facebook.react.bridge;

/** Stand-in: React Native's read-only array from JS (React Native is not served). */
public interface ReadableArray {
    int size();

    ReadableMap getMap(int index);
}
