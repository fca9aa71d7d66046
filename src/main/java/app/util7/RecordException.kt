package app.util7

import firebase.FirebaseLogger

fun FirebaseLogger.recordException2(error: Throwable, fatal: Boolean) = recordException(error, fatal)
