package `in`.calvirio.compose_ui.common

/** Where a tooltip stands beside its anchor. */
enum class TooltipPlacement { Top, Bottom, Start, End }

/** Whether a tooltip shows above or below its anchor. */
enum class TooltipPosition { Above, Below }
