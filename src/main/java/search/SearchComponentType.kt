/*
 * Each constant carries its lower snake-case event name, as ALL_RESULTS carries all_results.
 * RECENT_TAGS, for example, gives recent_tags.
 */
package search

/** Which part of the search screen a result was shown in, by the name events give it. */
enum class SearchComponentType(val componentName: String) {
    UNASSIGNED("unassigned"),
    AUTOCOMPLETE("autocomplete"),
    POPULAR_AUDIO("popular_audio"),
    AUDIO_RESULTS("audio_results"),
    TAG_RESULTS("tag_results"),
    ALL_RESULTS("all_results"),
    RECENT_TAGS("recent_tags"),
}
