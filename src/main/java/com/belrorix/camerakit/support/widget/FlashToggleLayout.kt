/*
 * Extends the camera control toggle with a ring-flash mode. When the control is checked, ring
 * flash is enabled and the camera faces front, it shows a dot and a color background; otherwise it
 * shows a plain checked or unchecked look. Each change to ringFlashEnabled or facingFront re-runs
 * updateAppearance, which picks one of three applyButtonState calls. Instance state keeps both
 * flags in FlashToggleSavedState after the superclass state, and restoring goes back through the
 * setters so the appearance is rebuilt.
 */
package com.belrorix.camerakit.support.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.customview.view.AbsSavedState

open class FlashToggleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : CameraControlToggleLayout(context, attrs, 0) {

    var ringFlashEnabled = false
        set(value) {
            field = value
            updateAppearance()
        }
    /**
     * Read only by the ring-flash branch of updateAppearance. The facingFront setter turns it off
     * for its own update, so a camera flip switches the dot without animation, while a
     * ringFlashEnabled change made elsewhere can animate.
     */
    private var animationEnabled = true
    var facingFront: Boolean = true
        set(value) {
            field = value
            animationEnabled = false
            updateAppearance()
            animationEnabled = true
        }

    override fun updateAppearance() {
        // Three cases, for example checked with ringFlashEnabled true but facingFront false falls
        // to the second branch: secondary-colored icon and control background, no dot, no color
        // background. Only the first branch can animate.
        if (controlChecked) {
            if (ringFlashEnabled && facingFront) {
                applyButtonState(
                    icon = getControlIcon(R.color.camera_kit_camera_control_toggle_secondary),
                    background = getControlBackgroundDrawable(),
                    dotVisibility = View.VISIBLE,
                    animated = animationEnabled,
                    colorBackground = ContextCompat.getDrawable(
                        context,
                        R.drawable.camera_kit_camera_control_toggle_background,
                    ),
                )
            } else {
                applyButtonState(
                    icon = getControlIcon(R.color.camera_kit_camera_control_toggle_secondary),
                    background = getControlBackgroundDrawable(),
                    dotVisibility = View.GONE,
                    animated = false,
                    colorBackground = null,
                )
            }
        } else {
            // Unchecked: default icon and no background at all.
            applyButtonState(
                icon = getControlIcon(null),
                background = null,
                dotVisibility = View.GONE,
                animated = false,
                colorBackground = null,
            )
        }
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is FlashToggleSavedState) {
            // Other parcelable types are ignored, superclass state included. ringFlashEnabled is
            // set before facingFront, so the final updateAppearance runs with animation off.
            super.onRestoreInstanceState(parcelable.superState)
            ringFlashEnabled = parcelable.ringFlashEnabled
            facingFront = parcelable.facingFront
        }
    }

    override fun onSaveInstanceState(): Parcelable? =
        super.onSaveInstanceState()?.let { parcelable ->
            FlashToggleSavedState(parcelable).apply {
                ringFlashEnabled = this@FlashToggleLayout.ringFlashEnabled
                facingFront = this@FlashToggleLayout.facingFront
            }
        }

    class FlashToggleSavedState : AbsSavedState {
        var ringFlashEnabled = false
        var facingFront = true

        constructor(superState: Parcelable) : super(superState)

        /**
         * Expects what writeToParcel produces: the super state as a parcelable, read by the
         * AbsSavedState constructor with the given class loader, then one int per flag in this
         * order.
         */
        constructor(source: Parcel, classLoader: ClassLoader?) : super(source, classLoader) {
            ringFlashEnabled = source.readInt() != 0
            facingFront = source.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeInt(if (ringFlashEnabled) 1 else 0)
            out.writeInt(if (facingFront) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<FlashToggleSavedState> =
                object : Parcelable.ClassLoaderCreator<FlashToggleSavedState> {

                    override fun createFromParcel(source: Parcel): FlashToggleSavedState {
                        // Without a class loader, null is passed on for reading the super state.
                        return FlashToggleSavedState(source, null)
                    }

                    override fun createFromParcel(
                        source: Parcel,
                        classLoader: ClassLoader?,
                    ): FlashToggleSavedState {
                        return FlashToggleSavedState(
                            source,
                            classLoader,
                        )
                    }

                    override fun newArray(size: Int): Array<FlashToggleSavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
