package com.looksery.sdk.listener;

/** Stand-in for Camera Kit's core profiler listener (Camera Kit is not served). */
public interface ProfilerEventListener {
}
