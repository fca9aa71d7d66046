/*
 * Maps one lens stream value, choosing the branch by the kind fixed at construction. target is
 * read only for kind 11.
 */
package app.camera2;

import java.util.Optional;

import app.lens2.ActivateAction2;
import app.lens2.ActivatedEvent;
import app.lens2.EventStream;
import app.lens2.LensApplied;
import app.lens2.Mapper;
import app.lens2.PromptEvent;

/**
 * A merged lambda of the lens streams over a captured target. Kind 5: a loaded value, unwrapped from its
 * optional, as a stream. Kind 11: an applied lens with the activating action's call to action. Kind 16: a
 * lens core result shows the censored prompt.
 */
public final class CommentConfig implements Mapper {
    public final Object target;
    public final int kind;

    public CommentConfig(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 5:
                // Any Optional is unwrapped with get, so an empty one throws
                // NoSuchElementException. Other values are wrapped as they are.
                return EventStream.just(value instanceof Optional ? ((Optional<?>) value).get() : value);
            case 11: {
                ActivateAction2 action = (ActivateAction2) target;
                // Here target must be an ActivateAction2 and value a LensApplied. The lens id is
                // joined with the action's text, title and description.
                return new ActivatedEvent(((LensApplied) value).lensId, action.text, action.title, action.description);
            }
            default:
                // Every kind other than 5 and 11 ends here, whatever the value.
                return EventStream.just(PromptEvent.INSTANCE);
        }
    }
}
