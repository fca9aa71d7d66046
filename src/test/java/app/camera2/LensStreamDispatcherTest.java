/*
 * Checks the behaviours one LensStreamDispatcher class gives depending on what it is built with.
 * These are a reducer for the outputs state, retagging of lens results, editor loads turned into a
 * stream, icon updates, bridging of lens events and forwarding of session data. Each test builds
 * new dispatchers and calls apply or onSerializedDataUpdated on them. Every check is on the
 * returned value or on what reaches a listener or sink.
 */
package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Optional;

import org.junit.Test;

import app.lens2.*;
import deferred.DeferredLambda;
import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

/** The camera and lens stream lambdas: the outputs' state reducer, result retagging, editor loads, icon items, bridged events. */
public class LensStreamDispatcherTest {
    /**
     * A fresh dispatcher and OutputsHolder per call mean each step depends only on the state and
     * event passed in.
     */
    private static Object reduce(Object state, Object event) {
        return new LensStreamDispatcher(new OutputsHolder(), 0).apply(state, event);
    }

    @Test
    public void outputsStateNeedsTwoReadyEventsToBecomeActive() {
        // Trace: SharedEmpty with DefaultLensHelper starts, a NoOpCache moves back to SharedEmpty,
        // and a second NoOpCache reaches ActiveState; SharedEmpty is both the starting and the
        // half-way state, and what it becomes depends on the event that arrives.
        Object started = reduce(SharedEmpty.INSTANCE, DefaultLensHelper.INSTANCE);
        assertSame(DefaultSettingsHolder.INSTANCE, started);
        assertSame(ResetState.INSTANCE, reduce(ResetState.INSTANCE, DefaultLensHelper.INSTANCE));
        Object half = reduce(started, NoOpCache.instance);
        assertSame(SharedEmpty.INSTANCE, half);
        assertSame(ActiveState.INSTANCE, reduce(half, NoOpCache.instance));
        assertSame(ActiveState.INSTANCE, reduce(ActiveState.INSTANCE, DefaultLensHelper.INSTANCE));
        // Once active, DefaultLensHelper leaves the state as it is while DefaultSingleton2 moves
        // it to EmptyPolicy; an event the reducer has no case for yields ResetState.
        assertSame(EmptyPolicy.instance, reduce(ActiveState.INSTANCE, DefaultSingleton2.INSTANCE));
        assertSame(ResetState.INSTANCE, reduce(SharedEmpty.INSTANCE, new StateEvent() { }));
    }

    @Test
    public void resultsAreRetaggedAndAnUnknownResultFails() {
        LensStreamDispatcher retag = new LensStreamDispatcher("carousel", 17);
        LensId sky = new LensId("sky");
        // Retagging keeps the lens id and swaps in the dispatcher's tag, so "old" becomes
        // "carousel".
        TaggedLensResult tagged = (TaggedLensResult) retag.apply(new TaggedLensResult(sky, "old"));
        assertEquals(sky, tagged.lensId);
        assertEquals("carousel", tagged.tag);
        assertTrue(((IdleState3) retag.apply(new IdleState3("old", true))).active);
        // A result type the dispatcher has no case for fails with LensFailure instead of passing
        // through.
        assertThrows(LensFailure.class, () -> retag.apply(new AbstractLensResult2() { }));
    }

    @Test
    public void editorLoadsSwitchToTheLoadersValidDistinctValues() {
        ViewModelState state = new ViewModelState(Flowable.just(Optional.empty(), Optional.of("a"), Optional.of("a"), Optional.of("b")));
        LensStreamDispatcher load = new LensStreamDispatcher(state, 12);
        // The loader's values come through with empty Optionals dropped and the repeated "a" seen
        // once, giving a then b.
        TestSubscriber<Object> seen = ((Flowable<?>) load.apply(new LensEventBase3())).map(v -> (Object) v).test();
        seen.assertValues("a", "b");
        // Any other editor action yields the shared empty stream.
        assertSame(EmptyFlow.INSTANCE, load.apply(new EditorAction() { }));
    }

    /**
     * Each get call builds a new VideoUri, so the checks below compare icons by equality, not
     * identity.
     */
    private static AssetLoader icon(String uri) {
        return new AssetLoader() {
            @Override
            public Object get() {
                return new VideoUri(uri);
            }
        };
    }

    @Test
    public void theIconItemTakesThePlaceholderIconWhileTheSelectionIsOnThePlaceholder() {
        IconUpdater updater = new IconUpdater(icon("placeholder.png"), icon("default.png"));
        VisibleState3 state = new VisibleState3();
        state.items = List.of(new PlaceholderLens(), new IconItem(true, false, new VideoUri("old.png")));
        // With selectedIndex left at its default, the icon item at index 1 gets the placeholder
        // icon, is selected and is disabled.
        VisibleState3 updated = (VisibleState3) new LensStreamDispatcher(updater, 9).apply(state);
        IconItem icon = (IconItem) updated.items.get(1);
        assertEquals(new VideoUri("placeholder.png"), icon.iconUri);
        assertTrue(icon.selected);
        assertFalse(icon.enabled);
        // The original state's item still holds old.png, so the update builds new items instead of
        // changing the old ones.
        assertEquals(new VideoUri("old.png"), ((IconItem) state.items.get(1)).iconUri);
        state.selectedIndex = 1;
        assertEquals(new VideoUri("default.png"), ((IconItem) ((VisibleState3) new LensStreamDispatcher(updater, 9).apply(state)).items.get(1)).iconUri);
    }

    @Test
    public void bridgedLensEventsFlowWhileSubscribed() {
        LensEventBridge bridge = new LensEventBridge();
        LensEventAdapter adapter = event -> "app:" + event;
        Flowable<?> events = (Flowable<?>) new LensStreamDispatcher(bridge, 26).apply(adapter);
        TestSubscriber<Object> seen = events.map(v -> (Object) v).test();
        bridge.publish("tap");
        seen.cancel();
        bridge.publish("late");
        // Cancelling removes the bridge's listener, so "late" is never adapted and the listener
        // list ends empty.
        seen.assertValues("app:tap");
        assertTrue(bridge.listeners.isEmpty());
    }

    @Test
    public void anUpdatedSessionReachesTheSinkWithItsBytes() {
        List<Object> sink = new java.util.ArrayList<>();
        new LensStreamDispatcher(new SessionWriter(sink::add), 0).onSerializedDataUpdated("s\u00e9ance");
        // The é takes two bytes in UTF-8, so the check fails if the session text is encoded one
        // byte per character.
        org.junit.Assert.assertArrayEquals("s\u00e9ance".getBytes(java.nio.charset.StandardCharsets.UTF_8), ((SessionUpdated) sink.get(0)).session);
    }
}
