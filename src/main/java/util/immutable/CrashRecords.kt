package util.immutable

/** Records a caught error (see app.logging.recordCrash). */
fun recordCrash(error: Throwable, fatal: Boolean) = app.logging.recordCrash(error, fatal)
