package app.experiment.variants

/** Which design a hashtag challenge's page shows: the first one, or the new one with the campaign's strip and banners. */
enum class HtcPageVariant { CONTROL, HTC_PAGE_NEW_UI }
