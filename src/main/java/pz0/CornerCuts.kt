package pz0

/** The rounded corners cut from an ad's CTA. */
class CornerCuts
