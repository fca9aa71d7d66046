package com.snapcv.fastdnn;

/** Stand-in for the camera SDK's native-library loader (Camera Kit is not served; its natives are not here). */
public final class DynamicLibraryLoader {
    private static final DynamicLibraryLoader INSTANCE = new DynamicLibraryLoader();

    public static DynamicLibraryLoader get() {
        return INSTANCE;
    }
}
