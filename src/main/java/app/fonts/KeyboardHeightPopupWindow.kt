/*
 * Measures the soft keyboard's height through a popup whose content view is laid out against the
 * activity window. Every global layout of that content view runs dispatchKeyboardHeight. It
 * subtracts the bottom of the content's visible display frame from the usable screen height and
 * reports the difference to heightListener. On API 30 and above the screen size is the window
 * bounds minus navigation-bar and cutout insets; below that it is the display size.
 */
package app.fonts

import android.app.Activity
import android.graphics.Insets
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import sharechat.videoeditor.ve_resources.R

class KeyboardHeightPopupWindow(activity: FragmentActivity) : PopupWindow(activity) {

  private val activity: Activity
  private val anchorView: View
  private val popupContentView: View
  /**
   * Stays null until a caller sets it; while it is null, each measured height is dropped without
   * notice.
   */
  var heightListener: KeyboardHeightListener? = null

  init {
      this.activity = activity
      val inflater = activity.getSystemService("layout_inflater") as LayoutInflater
      val inflate = inflater.inflate(R.layout.popupwindow, null, false)
      this.popupContentView = inflate
      setContentView(inflate)
      setSoftInputMode(21)
      setInputMethodMode(1)
      val findViewById: View = activity.requireViewById(android.R.id.content)
      this.anchorView = findViewById
      setWidth(0)
      setHeight(-1)
      val findViewById2 = inflate
      val viewTreeObserver = findViewById2.viewTreeObserver
      // Fires on every layout pass of the popup content, so the listener can receive the same
      // height many times in a row.
      viewTreeObserver?.addOnGlobalLayoutListener {
          dispatchKeyboardHeight(this)
      }
  }

  companion object {

      private fun dispatchKeyboardHeight(popup: KeyboardHeightPopupWindow) {
          val screenSize: Point

          val windowManager = popup.activity.windowManager
          if (Build.VERSION.SDK_INT >= 30) {
              val windowMetrics = windowManager.currentWindowMetrics
              val windowInsets = windowMetrics.windowInsets
              var insets = windowInsets.getInsets(WindowInsets.Type.navigationBars())
              val displayCutout = windowInsets.displayCutout

              if (displayCutout != null) {
                  // Takes the larger value on each side, so a cutout deeper than the navigation
                  // bar replaces it there: nav bottom 48 and cutout top 80 give top 80 and bottom
                  // 48.
                  insets = Insets.max(
                      insets,
                      Insets.of(
                          displayCutout.safeInsetLeft,
                          displayCutout.safeInsetTop,
                          displayCutout.safeInsetRight,
                          displayCutout.safeInsetBottom
                      )
                  )
              }

              val horizontal = insets.right + insets.left
              val vertical = insets.top + insets.bottom

              // Example: bounds height 2400 with vertical insets 128 gives a usable height of
              // 2272.
              screenSize = Point(
                  windowManager.currentWindowMetrics.bounds.width() - horizontal,
                  windowManager.currentWindowMetrics.bounds.height() - vertical
              )

          } else {
              @Suppress("DEPRECATION")
              val display = windowManager.defaultDisplay
              screenSize = Point()
              @Suppress("DEPRECATION")
              display.getSize(screenSize)
          }

          val rect = Rect()
          val popupView = popup.popupContentView
          popupView.getWindowVisibleDisplayFrame(rect)

          val resources = popup.activity.resources
          val i4 = resources.configuration.orientation
          // With the keyboard open and the visible frame ending at 1500, 2272 minus 1500 gives
          // 772. When the frame reaches the usable bottom, the difference is 0.
          val diff = screenSize.y - rect.bottom

          // A zero difference reports 0. Any other value, including a negative one, is passed on
          // unchanged whatever the orientation.
          if (diff == 0) {
              popup.heightListener?.onKeyboardHeightChanged(0)

          } else if (i4 == 1) {
              popup.heightListener?.onKeyboardHeightChanged(diff)

          } else {
              popup.heightListener?.onKeyboardHeightChanged(diff)
          }
      }
  }
}
