/*
 * React Native event reporting a slider value change for one view, including whether the user
 * caused it, and delivering itself directly through an RCTEventEmitter.
 */
package app.slider;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import events.CommentView;

public final class ValueChangeEvent extends CommentView<ValueChangeEvent> {
  public final double value;
  public final boolean fromUser;

  public ValueChangeEvent(int viewTag, double value, boolean fromUser) {
    super(viewTag);
    this.value = value;
    this.fromUser = fromUser;
  }

  @Override
  public void dispatch(RCTEventEmitter rctEventEmitter) {
    // Sends the view tag, the topValueChange name and a freshly built map holding target, value
    // and fromUser.
    rctEventEmitter.receiveEvent(viewTag, getEventName(), serializeEventData());
  }

  @Override
  public String getEventName() {
    return "topValueChange";
  }

  private WritableMap serializeEventData() {
    WritableMap event = Arguments.createMap();
    event.putInt("target", viewTag);
    event.putDouble("value", value);
    event.putBoolean("fromUser", fromUser);
    return event;
  }
}
