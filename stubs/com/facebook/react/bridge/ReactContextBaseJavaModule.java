package com.facebook.react.bridge;

import java.util.Map;

/** Stand-in: React Native's base of a native module that JS calls by its name. */
public abstract class ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public abstract String getName();

    public Map<String, Object> getConstants() {
        return null;
    }

    /** The activity in front, or null. */
    protected final android.app.Activity getCurrentActivity() {
        return reactContext.getCurrentActivity();
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }
}
