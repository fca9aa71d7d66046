/*
 * Passes a caught error and its fatal flag on to other crash recorders.
 */
package app.util7

import firebase.FirebaseLogger

fun recordCrash(error: Throwable, fatal: Boolean) = app.logging.recordCrash(error, fatal)

fun FirebaseLogger.recordException2(error: Throwable, fatal: Boolean) = recordException(error, fatal)
