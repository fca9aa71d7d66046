/*
 * Three optional tooltip texts. The five-argument constructor ignores the mask and marker and
 * passes the texts on unchanged.
 */
package app.livestream8

/** The host's creator-level tooltip texts; the mask marks the defaulted ones, which stay null. */
data class HostTooltipConfig(val title: String?, val subtitle: String?, val ctaText: String?) {
    constructor(title: String?, subtitle: String?, ctaText: String?, defaultsMask: Int, marker: Int) :
        this(title, subtitle, ctaText)
}
