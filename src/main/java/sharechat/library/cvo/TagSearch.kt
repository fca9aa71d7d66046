package sharechat.library.cvo

/** A tag suggested while a caption is typed: its name, how many posts talk about it, and its image. */
data class TagSearch(val tagId: String, val tagName: String, val discussionCount: Long?, val tagImageUrl: String?)
