/*
 * Two thin forwards to app.logging that pass the throwable and the fatal flag on unchanged.
 */
package logging

fun Throwable.recordCrash(fatal: Boolean) = app.logging.recordCrash(this, fatal)

fun recordException(source: Any?, error: Throwable, fatal: Boolean) = app.logging.recordException(source, error, fatal)
