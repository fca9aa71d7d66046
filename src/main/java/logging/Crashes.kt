package logging

fun Throwable.recordCrash(fatal: Boolean) = app.logging.recordCrash(this, fatal)
