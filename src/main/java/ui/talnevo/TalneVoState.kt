package ui.talnevo

import app.livestream8.TalneVoConfigEntity

/** The gift a goal asks for, as its overlay shows it. */
data class SelectedGiftDetails(@JvmField val giftId: String, @JvmField val giftThumb: String?)

/**
 * The live goal overlay a viewer sees: the creator's goal ([config], none while no goal is set),
 * its gift, and whether the tooltip that points at the goal may still show.
 */
data class TalneVoState(
    @JvmField val config: TalneVoConfigEntity? = null,
    @JvmField val giftDetails: SelectedGiftDetails? = null,
    @JvmField val tooltipEnabled: Boolean = true,
) {
    /** A goal is set and not yet reached. */
    val isGoalOngoing: Boolean get() = config != null && config.achieved < config.target

    /** The goal's progress, such as "3/10". */
    val progressText: String get() = config?.let { "${it.achieved}/${it.target}" }.orEmpty()
}
