package crash

/** Records this error with the crash reporter ([fatal] when it ends the app). */
fun Throwable.recordCrash(fatal: Boolean) = app.logging.recordCrash(this, fatal)
