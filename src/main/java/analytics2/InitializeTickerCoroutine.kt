package analytics2

private suspend fun EventStorage.initializeTicker() {
    // Ticker initialization only runs flushAll with its default arguments.
    flushAll();
}
