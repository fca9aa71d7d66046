/*
 * Names the two variants of the follow-profile circles experiment.
 */
package experiments

/** Variants of the follow-profile circles shown over the following tab. */
enum class NudgeCirclesExperiment {
    CONTROL, VARIANT_1
}
