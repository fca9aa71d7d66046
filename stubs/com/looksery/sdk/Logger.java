package com.looksery.sdk;

/** Stand-in for Camera Kit's core logger interface (Camera Kit is not served): the core prints its messages to it. */
public interface Logger {
    enum LogLevel {
        VERBOSE, DEBUG, INFO, WARNING, ERROR
    }

    void printMessage(LogLevel level, String message);
}
