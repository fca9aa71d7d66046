package urlutil

/** A picked media that Google Photos serves through its content provider (it must be copied to be read later). */
fun String.isMediaFromGooglePhoto(): Boolean = startsWith("content://com.google.android.apps.photos")
