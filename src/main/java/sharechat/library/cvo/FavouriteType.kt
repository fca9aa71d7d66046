package sharechat.library.cvo

/** What is kept in a favourites list. */
enum class FavouriteType { POST, TAG, AUDIO }
