package app.audio

import android.os.Parcel
import android.os.Parcelable

/** An audio track of the video editor (music or voice-over) and its volume, 0..1. */
data class MusicModel(
    var volume: Float = 1f,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(volume)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MusicModel> {
        override fun createFromParcel(source: Parcel): MusicModel = MusicModel(source.readFloat())
        override fun newArray(size: Int): Array<MusicModel?> = arrayOfNulls(size)
    }
}
