/*
 * The class is sealed, so a when over the policies can be exhaustive. The three plain policies are
 * singletons, while each interval policy is a new instance carrying its period in milliseconds.
 */
package `in`.calvirio.compose_ui.logging

/**
 * When a screen's time counts: between start and stop, between resume and pause, or never. The
 * interval policies also report every [intervalMillis] while the screen is shown.
 */
sealed class ReportingPolicy {
    object Disabled : ReportingPolicy()

    object StartStopPolicy : ReportingPolicy()

    object ResumePausePolicy : ReportingPolicy()

    sealed class IntervalPolicy(val intervalMillis: Long) : ReportingPolicy() {
        class StartStopInterval(intervalMillis: Long) : IntervalPolicy(intervalMillis)

        class ResumePauseInterval(intervalMillis: Long) : IntervalPolicy(intervalMillis)
    }
}
