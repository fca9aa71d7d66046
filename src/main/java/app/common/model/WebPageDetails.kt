package app.common.model

import bridge.EntryPoint

/** The JavaScript bridge a web page gets: the app's entry point, under the platform's name. */
data class BridgeDetail(val entryPoint: EntryPoint, val platform: String)

/** The page a web view shows. */
data class UrlDetails(val url: String)
