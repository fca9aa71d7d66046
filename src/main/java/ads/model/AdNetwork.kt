/*
 * Names the ad networks. findByKey matches a key exactly and returns null for an unknown or null
 * key.
 */
package ads.model

/** The network an ad was served by; `key` is the name ads carry. */
enum class AdNetwork(val key: String) {
    SHARECHAT("sharechat"),
    GAM("gam");

    companion object {
        fun findByKey(key: String?): AdNetwork? = values().firstOrNull { it.key == key }
    }
}
