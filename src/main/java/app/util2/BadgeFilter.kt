/*
 * Filters first and limits after, so the order of the badges is kept.
 */
package app.util2

import sharechat.library.cvo.Badge

/** Where a badge may show. */
enum class BadgePlacementKind { ALL, PROFILE, FEED, COMMENT }

/** Picks the badges a place shows. */
object BadgeFilter {
    /**
     * The first [limit] of [badges] placed in one of [kinds]; a badge without a known placement
     * counts as ALL.
     */
    fun filterBadges(limit: Int, badges: List<Badge>, kinds: List<BadgePlacementKind>): List<Badge> =
        badges.filter { badge ->
            val kind = BadgePlacementKind.entries.firstOrNull { it.name.equals(badge.placement, ignoreCase = true) }
                ?: BadgePlacementKind.ALL
            // Example: placements feed, unknown and comment with kinds [FEED, ALL] and limit 5
            // give the first two, as unknown counts as ALL; a negative limit gives none.
            kind in kinds
        }.take(limit.coerceAtLeast(0))
}
