package com.facebook.react.bridge;

/** Stand-in for React Native's WritableMap (React Native is not served here): called members only. */
public interface WritableMap {
    void putInt(String key, int value);

    void putDouble(String key, double value);

    void putBoolean(String key, boolean value);

    /** The value stored under key, or null. */
    Object get(String key);
}
