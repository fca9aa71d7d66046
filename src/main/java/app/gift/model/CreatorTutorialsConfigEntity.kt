package app.gift.model

/** The tutorials offered to a creator before going live, by url. */
data class CreatorTutorialsConfigEntity(val tutorials: List<String> = emptyList())
