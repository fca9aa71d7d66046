package sharing

/** The share sheet's helper; its openers are inlined where they are called (as in the favourites' share). */
object ShareHelper
