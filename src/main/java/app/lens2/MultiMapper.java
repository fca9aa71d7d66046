/*
 * Functional object whose type picks the behavior of each call: one-argument apply maps carousel,
 * lens, layout and lifecycle values to states or wrapped results, test filters values, and
 * two-argument apply pairs values. printMessage forwards every log line whatever the type, and
 * unlisted types fall to each method's default.
 */
package app.lens2;

import com.looksery.sdk.Logger;
import com.belrorix.lenses.camera.closebutton.DefaultCloseButtonView;

import java.util.List;
import java.util.Objects;

public final class MultiMapper implements hi1_2, ek1_2, ig3, Logger {
    public final int type;

    public MultiMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object var1) {
        boolean z = true;
        switch (this.type) {
            // Ignores the input and returns q76.a.
            case 0:
                return q76.a;
            // Builds a handler for the request's source, chosen by its mode; a mode without a
            // branch throws NoWhenBranchMatchedException.
            case 1: {
                ModeRequest request = (ModeRequest) var1;
                RequestMode mode = request.getMode();
                ModeHandler handler;
                switch (mode) {
                    case DEFAULT:
                        handler = new DefaultModeHandler(request.getSource());
                        break;
                    case PREVIEW:
                        handler = new PreviewModeHandler(request.getSource());
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                return handler;
            }
            case 3:
                return new IdleState(0, 0, "Carousel", 11);
            // true yields an external-link IdleState5 and false a carousel DeactivateAction; a
            // null Boolean fails on unboxing.
            case 4: {
                Boolean enabled = (Boolean) var1;
                return enabled.booleanValue() ? new IdleState5(LinkKind.EXTERNAL) : new DeactivateAction("Carousel");
            }
            case 6: {
                VisibleState3 model = (VisibleState3) var1;
                List items = model.items;
                // getOrNull yields null for a negative or too-large index, so selectedIndex 5 in a
                // three-item list gives UnknownValue.INSTANCE instead of an exception; null
                // content does too.
                CarouselItem item = (CarouselItem) kotlin.collections.CollectionsKt.getOrNull(items, model.selectedIndex);
                Object content = null;
                if (item != null) {
                    content = item.getContent();
                }
                return content == null ? UnknownValue.INSTANCE : content;
            }
            case 8:
                return apply((bp3) var1);
            case 10:
                return apply((ViewModelBase) var1);
            // Keeps first but takes its top from second, unless second is the shared
            // Rectangle.ZERO object; the test is by reference. Example: (0,0,100,200) with
            // (5,40,90,150) gives (0,40,100,200).
            case 13: {
                bp3 pair = (bp3) var1;
                Rectangle first = (Rectangle) pair.a;
                Rectangle second = (Rectangle) pair.c;
                return second != Rectangle.ZERO ? new Rectangle(first.left, second.top, first.right, first.bottom) : first;
            }
            case 14:
                return fl3.c0(ResetSignal.INSTANCE);
            case 15:
                return EmptyResult.INSTANCE;
            case 18:
                return apply((CarouselAction) var1);
            case 20:
                return ((DefaultCloseButtonView) var1).viewModelSubscription;
            case 22: {
                BaseModel model = (BaseModel) var1;
                // true only for an ActiveModel or ReadyModel; z is always true here, so the
                // ternary reduces to that test.
                return !(model instanceof ActiveModel) && !(model instanceof ReadyModel) ? false : z;
            }
            case 23: {
                Boolean value = (Boolean) var1;
                // A null Boolean throws NullPointerException here instead of building a state.
                return new BooleanState(Objects.requireNonNull(value));
            }
            case 24:
                return fl3.c0(LoadingState.INSTANCE);
            case 26: {
                ExtendedLensConfig config = (ExtendedLensConfig) var1;
                ActionDispatcher dispatcher = new ActionDispatcher(config, 25);
                return new WrappingObservable(dispatcher, 0);
            }
            case 27:
                return Boolean.TRUE;
            case 28:
                return apply((androidx.lifecycle.o_2.a_2) var1);
            // Types without a case, such as 5, return the list's first element, or null when it is
            // empty.
            default:
                return kotlin.collections.CollectionsKt.firstOrNull((List) var1);
        }
    }

    /**
     * Asks LensModelFactory for capabilities of the lens and flag in the pair; null capabilities
     * give y52.a, and anything else is wrapped by fl3.c0.
     */
    private static final Object apply(bp3 pair) {
        MediaCapabilities capabilities = LensModelFactory.create((LensInfo) pair.a, (Boolean) pair.c);
        Object result = null;
        if (capabilities != null) {
            result = fl3.c0(capabilities);
        }
        return result == null ? y52.a : result;
    }

    /**
     * Maps a VisibleViewModel to a VisibleState with its state and a NoOpTask to a new
     * HiddenState4; any other model throws NoWhenBranchMatchedException.
     */
    private static final MediaRecorderRecordingSession apply(ViewModelBase model) {
        MediaRecorderRecordingSession session;
        if (model instanceof VisibleViewModel) {
            session = new VisibleState(((VisibleViewModel) model).state);
        } else {
            if (!(model instanceof NoOpTask)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            session = new HiddenState4();
        }

        return session;
    }

    /**
     * Matches DefaultAction by l05.k equality and turns item selections and edit clicks into
     * MediaSelected or EditButtonClicked2 with the item's id. Any action without a branch, or a
     * click whose id is null, gives y52.a.
     */
    private static final Object apply(CarouselAction action) {
        Object result = null;
        if (l05.k(action, DefaultAction.INSTANCE)) {
            result = fl3.c0(DefaultState.INSTANCE);
        } else {
            if (action instanceof ItemSelected) {
                LensId id = ((ItemSelected) action).item.id;
                if (!(id instanceof LensId)) {
                    id = null;
                }

                if (id != null) {
                    result = fl3.c0(new MediaSelected(id));
                }

                if (result != null) {
                    return result;
                }
            } else if (!(action instanceof EditButtonClicked)) {
                if (action instanceof PositionChanged) {
                    return fl3.c0(new LastVisibleItemPosition(((PositionChanged) action).position));
                }

                if (action instanceof MuteEvent) {
                    return fl3.c0(MuteState.INSTANCE);
                }
            } else {
                LensId id = ((EditButtonClicked) action).item.id;
                if (!(id instanceof LensId)) {
                    id = null;
                }

                if (id != null) {
                    result = fl3.c0(new EditButtonClicked2(id));
                }

                if (result != null) {
                    return result;
                }
            }

            result = y52.a;
        }

        return result;
    }

    private static final Object apply(androidx.lifecycle.o_2.a_2 event) {
        Boolean active;
        // A null event maps to -1 and so throws; the case numbers come from the ordinal table in
        // LifecycleEventMap.
        switch (event == null ? -1 : LifecycleEventMap.$SwitchMap$androidx$lifecycle$o_2$a_2[event.ordinal()]) {
            // Table cases 1 to 3 map to TRUE and 4 to 6 to FALSE; case 7 returns y52.a unwrapped.
            case 1:
            case 2:
            case 3:
                active = Boolean.TRUE;
                break;
            case 4:
            case 5:
            case 6:
                active = Boolean.FALSE;
                break;
            case 7:
                return y52.a;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return fl3.c0(active);
    }

    @Override
    public final void printMessage(Logger.LogLevel level, String message) {
        // Pairs the level with the message and pushes the pair to the shared LogBridge.events
        // consumer.
        LogBridge.events.accept(new bp3(level, message));
    }

    @Override
    public final boolean test(Object var1) {
        boolean z = true;
        switch (this.type) {
            case 9:
                return var1 instanceof RawVideoUri;
            case 11:
                return !(var1 instanceof PlaceholderLens);
            // Other types pass only StartEvent and ResumeEvent camera events.
            default: {
                CameraEvent event = (CameraEvent) var1;
                return !(event instanceof StartEvent) && !(event instanceof ResumeEvent) ? false : z;
            }
        }
    }

    @Override
    public final Object apply(Object var1, Object var2) {
        switch (this.type) {
            // Keeps a two-state window: if l05.k finds the new state's source equal to the
            // second's, first is kept and paired with next; otherwise second is. Example: (A, B),
            // then C with B's source, gives (A, C); with another source it gives (B, C).
            case 2: {
                bp3 pair = (bp3) var1;
                CameraState next = (CameraState) var2;
                CameraState first = (CameraState) pair.a;
                CameraState second = (CameraState) pair.c;
                return l05.k(next.source, second.source) ? new bp3(first, next) : new bp3(second, next);
            }
            case 16:
                return new bp3(var1, var2);
            default:
                return new bp3(var1, var2);
        }
    }
}
