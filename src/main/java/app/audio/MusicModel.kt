/*
 * Moves an editor audio track through a Parcel by hand. writeToParcel and createFromParcel must
 * list the fields in the same order and types, because a parcel carries no names. The write order
 * differs from the constructor order, so a new field has to go in at the same point in both.
 */
package app.audio

import android.os.Parcel
import android.os.Parcelable

/**
 * An audio track of the video editor (music or voice-over): its title and file, its length and
 * where it ends and is trimmed (ms), its volume (0..1), and the album it came from.
 */
data class MusicModel(
    val title: String? = null,
    var mediaUri: String? = null,
    var endTime: Int = 0,
    var duration: Long = 0,
    var audioProperties: AudioProperties? = null,
    var isSelected: Boolean = false,
    var trackType: TrackType = TrackType.MUSIC,
    var trimEndTime: Int = 0,
    var albumId: Long? = null,
    var volume: Float = 1f,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(mediaUri)
        dest.writeLong(duration)
        dest.writeString(trackType.name)
        dest.writeFloat(volume)
        dest.writeInt(endTime)
        dest.writeInt(trimEndTime)
        // writeValue tags the type, so a null albumId survives; readValue with the Long class
        // loader restores it.
        dest.writeValue(albumId)
        dest.writeInt(if (isSelected) 1 else 0)
        // A 1/0 marker comes first, then the nested title and duration only when they are present.
        // The reader reads that pair only after a nonzero marker.
        dest.writeInt(if (audioProperties != null) 1 else 0)
        audioProperties?.let {
            dest.writeString(it.title)
            dest.writeLong(it.duration)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MusicModel> {
        /**
         * Kotlin evaluates named arguments in the order they are written, and that order matches
         * the write order above.
         */
        override fun createFromParcel(source: Parcel): MusicModel = MusicModel(
            title = source.readString(), mediaUri = source.readString(), duration = source.readLong(),
            trackType = TrackType.valueOf(source.readString()!!), volume = source.readFloat(),
            endTime = source.readInt(), trimEndTime = source.readInt(),
            albumId = source.readValue(Long::class.java.classLoader) as Long?,
            isSelected = source.readInt() != 0,
            audioProperties = if (source.readInt() != 0) AudioProperties(source.readString(), source.readLong()) else null,
        )

        override fun newArray(size: Int): Array<MusicModel?> = arrayOfNulls(size)
    }
}

/**
 * Written by name, so reordering the constants keeps parcels readable but renaming one breaks
 * them.
 */
enum class TrackType { MUSIC, VOICE_OVER }

/** What an audio file says of itself: its title and length (ms). */
data class AudioProperties(var title: String?, val duration: Long)

/** The video's frame: its aspect ratio and output size; [isUserChanged] once the user picked one. */
data class VideoAspectProperties(
    val aspectRatio: Pair<Int, Int>,
    val resolution: Pair<Int, Int>,
    val isUserChanged: Boolean = false,
)
