/*
 * Runnable whose kind chooses how target and argument are read. Kind 0 treats target as an
 * AudioFocusListener and argument as an audio focus change code. Any other kind treats target as
 * an ImagePickerListView and argument as the item position to scroll to.
 */
package app.lens2;

import com.belrorix.lenses.mediapicker.ImagePickerListView;

/**
 * Either handles an audio focus change or scrolls an image picker list to an item.
 */
public final class DeferredUiRunnable
    implements Runnable {

  public final Object target;

  public final int argument;

  public final int kind;

  public DeferredUiRunnable(int argument, int kind, Object target) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
      switch (this.kind) {
      case 0: {
      StoryOverlayView s;
      int field = argument;
      FocusTracker str = ((AudioFocusListener) target).tracker;
      // Codes -3 and -2 share this branch. A -3 only sets focus state 3, while a -2 first updates
      // play-when-ready on the view's owner and then sets state 2.
      if ((long)field == (long) -3 || field == -2)
        if(field != -2) {
          str.getClass();
          str.setFocusState(3);
        }
        else {
          s = str.view;
          if (s != null) {
            s.owner.verifyApplicationThread();
            boolean playWhenReady = s.owner.state.info.playWhenReady;
            // Passes 1 when playback was not set to play and 2 when it was, along with the current
            // flag.
            s.owner.updatePlayWhenReady(0, !playWhenReady ? 1 : 2, playWhenReady);
          }
          str.setFocusState(2);
        }

      else if (field != -1)
        if (field != 1) {
          // Any code other than -3, -2, -1 and 1 only null-checks the tracker.
          str.getClass();
        }
        else {
          // Code 1 records focus state 1 before it updates the owner, the reverse of the order
          // used for -2.
          str.setFocusState(1);
          s = str.view;
          if (s != null) {
            s.owner.verifyApplicationThread();
            boolean playWhenReady = s.owner.state.info.playWhenReady;
            s.owner.updatePlayWhenReady(1, 1, playWhenReady);
          }
        }
      else {
        // Code -1 updates the owner first and then abandons focus on the tracker.
        s = str.view;
        if (s != null) {
          s.owner.verifyApplicationThread();
          boolean isMirrored = s.owner.state.info.playWhenReady;
          s.owner.updatePlayWhenReady(-1, !isMirrored ? 1 : 2, isMirrored);
        }
        str.abandonFocus();
      }
      break;
      }
      default: {
      ImagePickerListView view = (ImagePickerListView)target;
      int px = argument;
      Preconditions.checkParameter(view, "");
      // For width 1000, itemSize 200 and itemOffset 10, the rounding gives (800 / 2.0 + 0.5)
      // truncated to 400, and subtracting 20 gives an offset of 380.
      int target = (int)((view.getWidth() - view.itemSize) / 2.0F + 0.5F) - view.itemOffset * 2;
      view.layoutManager.scrollToPositionWithOffset(px, target);
      break;
      }
    }
  }
}
