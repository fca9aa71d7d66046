package streammodel

/** The live creator's own details. */
data class CreatorInfo(val name: String? = null)
