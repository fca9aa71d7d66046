package com.looksery.sdk.listener;

/** Stand-in for Camera Kit's listener of a lens session's serialized data (Camera Kit is not served). */
public interface SerializedDataListener {
    void onSerializedDataUpdated(String data);
}
