package com.looksery.sdk;

import com.looksery.sdk.listener.ProfilerEventListener;

/** Stand-in for Camera Kit's core instrumentation hook (Camera Kit is not served): the core asks it for its logger and profiler. */
public interface InstrumentationDelegatesFactory {
    Logger newLogger();

    ProfilerEventListener newProfilerEventListener();
}
