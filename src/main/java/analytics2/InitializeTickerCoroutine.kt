/*
 * Initializes the ticker only by calling flushAll with its default arguments.
 */
package analytics2

internal suspend fun EventStorage.initializeTicker() {
    flushAll();
}
