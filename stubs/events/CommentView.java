package events;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/** Stand-in for React Native's uimanager.events.Event under a renamed name: a native view's event. */
public abstract class CommentView<T extends CommentView<T>> {
    protected final int viewTag;
    protected final int action;

    protected CommentView(int viewTag) {
        this(viewTag, 0);
    }

    protected CommentView(int viewTag, int action) {
        this.viewTag = viewTag;
        this.action = action;
    }

    public final int getViewTag() {
        return viewTag;
    }

    public abstract String getEventName();

    /** The payload the default dispatch sends; null when a subclass dispatches by itself. */
    protected WritableMap createEventMap() {
        return null;
    }

    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, getEventName(), createEventMap());
    }
}
