package app.metrics;

/**
 * Stand-in for the Snap Kit config request body (an outside SDK's type). Nothing builds one here:
 * the config service that would send it is not called by the program.
 */
public final class ConfigRequest {
}
