package com.facebook.react.bridge;

/** Stand-in: React Native's read-only map from JS (React Native is not served). */
public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    ReadableMap getMap(String name);

    java.util.Set<String> keys();
}
