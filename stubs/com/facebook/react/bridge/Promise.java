package com.facebook.react.bridge;

/** Stand-in: React Native's promise, settled once by a native module's answer to JS (React Native is not served). */
public interface Promise {
    void resolve(Object value);

    void reject(String code, String message, WritableMap userInfo);
}
