/*
 * React Native event reporting the slider value when a slide completes, tied to one view tag and
 * an action code passed to the superclass.
 */
package app.slider;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import events.CommentView;

public final class SlidingCompleteEvent extends CommentView<SlidingCompleteEvent> {
  public final double value;

  public SlidingCompleteEvent(int viewTag, int action, double value) {
    super(viewTag, action);
    this.value = value;
  }

  @Override
  public WritableMap createEventMap() {
    // A new map is built on each call, holding target set to the view tag and the final value.
    WritableMap eventData = Arguments.createMap();
    eventData.putInt("target", this.viewTag);
    eventData.putDouble("value", value);
    return eventData;
  }

  @Override
  public String getEventName() {
    return  "topSlidingComplete";
  }
}
