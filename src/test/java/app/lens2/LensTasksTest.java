/*
 * Exercises several lens library parts under Robolectric. It covers an ID3v2.4 tag parser fed tags
 * built by the helpers below, a focus tracker driving a player through the main looper, and
 * value-equal keys and actions. It also covers a message type's defaults and enum setters, cache
 * and session tasks, a playlist that needs a session, service factories and an audio bridge. The
 * helpers build each tag from frames with synchsafe sizes, so the parser sees exactly the byte
 * layout the assertions count on.
 */
package app.lens2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The lens library's ID3 parsing, audio focus handling, config keys, messages, cache tasks and session playlist. */
@RunWith(RobolectricTestRunner.class)
public class LensTasksTest {
    /**
     * Splits a size into four 7-bit groups with the high bit clear, as ID3v2.4 requires; 200 gives
     * 0, 0, 1, 72, since 200 >> 7 is 1 and 200 & 0x7F is 72.
     */
    private static byte[] synchsafe(int size) {
        return new byte[]{(byte) (size >> 21 & 0x7F), (byte) (size >> 14 & 0x7F), (byte) (size >> 7 & 0x7F), (byte) (size & 0x7F)};
    }

    /**
     * A frame is a four-character id, the data's synchsafe size, two zero flag bytes and then the
     * data, so its header is 10 bytes.
     */
    private static byte[] frame(String id, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(id.getBytes());
        out.writeBytes(synchsafe(data.length));
        out.writeBytes(new byte[2]);
        out.writeBytes(data);
        return out.toByteArray();
    }

    /** An ID3v2.4 tag of the given frames, followed by audio bytes. */
    private static byte[] tag(byte[]... frames) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] frame : frames) body.writeBytes(frame);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The header is ID3, major version 4, revision 0 and no flags, followed by the body size,
        // which counts the frames but not these 10 header bytes.
        out.writeBytes(new byte[]{'I', 'D', '3', 4, 0, 0});
        out.writeBytes(synchsafe(body.size()));
        out.writeBytes(body.toByteArray());
        // Four audio bytes after the tag let the tests check that the peek stops at the tag's end
        // rather than at the data's end.
        out.writeBytes(new byte[]{(byte) 0xFF, (byte) 0xFB, 0x50, 0});
        return out.toByteArray();
    }

    @Test
    public void id3ParserReadsTheTagsFramesAndLeavesThePeekAfterTheTag() throws Exception {
        byte[] title = {3, 'H', 'i'};
        byte[] data = tag(frame("TIT2", title), frame("PRIV", new byte[]{1, 2}));
        PeekableInput input = new PeekableInput(data);
        // Accepting frames whose first id character is T keeps TIT2 and drops PRIV.
        ParcelableEntries tag = new Id3Parser().parseTag(input, (version, a, b, c, d) -> a == 'T');
        assertEquals(1, tag.entries.size());
        assertEquals("TIT2", tag.entries.get(0).id);
        assertArrayEquals(title, tag.entries.get(0).data);
        // The peek sits just after the tag, before the four audio bytes.
        assertEquals(data.length - 4, input.peekPosition);
    }

    @Test
    public void id3ParserFindsNoTagInPlainAudioAndDropsATagWhoseFramesOverflow() throws Exception {
        PeekableInput audio = new PeekableInput(new byte[]{(byte) 0xFF, (byte) 0xFB, 0x50, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        // Without an ID3 header there is no tag, and the peek is left at the start.
        assertNull(new Id3Parser().parseTag(audio, null));
        assertEquals(0, audio.peekPosition);

        byte[] overflowing = tag(frame("TIT2", new byte[]{3, 'H', 'i'}));
        // Index 17 is the last byte of the frame's size: 10 tag header bytes come first, then 4 id
        // bytes and 3 size bytes. With it set, the frame claims 127 bytes while the body holds
        // only 13.
        overflowing[10 + 7] = 0x7F; // the frame claims more bytes than the tag holds
        PeekableInput input = new PeekableInput(overflowing);
        assertNull(new Id3Parser().parseTag(input, null));
        // Although the tag is dropped, the peek still ends where the tag header says the tag ends.
        assertEquals(overflowing.length - 4, input.peekPosition);
    }

    @Test
    public void audioFocusLossPausesPlaybackUntilTheFocusComesBackAndALastingLossStopsIt() {
        AudioManager audioManager = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        PlayerCore player = new PlayerCore(Looper.getMainLooper());
        player.state.info.playWhenReady = true;
        FocusTracker tracker = new FocusTracker(audioManager, new Handler(Looper.getMainLooper()), new StoryOverlayView(player));

        // A transient loss keeps playWhenReady but suppresses playback with reason 2, so playback
        // can resume when focus returns; focusState becomes 2.
        tracker.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // The tracker was given a main-looper handler, and idling the looper runs whatever it
        // posted before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(2, tracker.focusState);
        assertTrue(player.state.info.playWhenReady);
        assertTrue(player.state.info.suppressed);
        assertEquals(2, player.state.info.changeReason);

        // Regaining focus sets focusState to 1 and lifts the suppression.
        tracker.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        ShadowLooper.idleMainLooper();
        assertEquals(1, tracker.focusState);
        assertFalse(player.state.info.suppressed);

        // A lasting loss sets focusState to 0 and clears playWhenReady itself, so playback stays
        // stopped.
        tracker.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        ShadowLooper.idleMainLooper();
        assertEquals(0, tracker.focusState);
        assertFalse(player.state.info.playWhenReady);
    }

    @Test
    public void configKeysAndLensActionsAreEqualByTheirValues() {
        // Keys compare and hash by study and variable; the name joins the two with a dot, and the
        // delegate is typed STRING.
        CoreDynamicConfigurationKey key = new CoreDynamicConfigurationKey("study", "variable");
        assertEquals(new CoreDynamicConfigurationKey("study", "variable"), key);
        assertEquals(new CoreDynamicConfigurationKey("study", "variable").hashCode(), key.hashCode());
        assertNotEquals(new CoreDynamicConfigurationKey("study", "other"), key);
        assertEquals("study.variable", key.getName());
        assertEquals(ValueType.STRING, key.getDelegate().type);

        // One callback instance is shared, so only the lens ids differ between the compared
        // actions; a null callback still hashes consistently.
        AbstractCallback position = new AbstractCallback() {
        };
        assertEquals(new ApplyLensAction(new LensId("a"), position), new ApplyLensAction(new LensId("a"), position));
        assertNotEquals(new ApplyLensAction(new LensId("b"), position), new ApplyLensAction(new LensId("a"), position));
        assertEquals(new ApplyLensAction(new LensId("a"), null).hashCode(), new ApplyLensAction(new LensId("a"), null).hashCode());
    }

    @Test
    public void lensMessagesFallBackToTheSharedEventBaseAndMapTheirEnumFields() {
        // A fresh mutable instance has no event base of its own, so the getter returns the shared
        // default, and the camera reads as UNKNOWN until it is set.
        CameraPayload payload = (CameraPayload) CameraPayload.getDefaultInstance().dynamicMethod(MessageMethod.NEW_MUTABLE_INSTANCE);
        assertSame(CameraKitEvent4.getDefaultInstance(), payload.getCameraKitEventBase());
        assertEquals(CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_UNKNOWN, payload.getCamera());
        CameraPayload.setCamera(payload, CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_BACK);
        CameraPayload.setMediaType(payload, CameraKitMediaType.CAMERA_KIT_MEDIA_TYPE_VIDEO);
        assertEquals(CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_BACK, payload.getCamera());
        assertEquals(CameraKitMediaType.CAMERA_KIT_MEDIA_TYPE_VIDEO, payload.getMediaType());
        assertTrue(CameraPayload.newBuilder() instanceof DefaultHostConfig);
        // The parser is one shared object, returned again on each request.
        assertSame(CameraPayload.getDefaultInstance().dynamicMethod(MessageMethod.GET_PARSER),
                CameraPayload.getDefaultInstance().dynamicMethod(MessageMethod.GET_PARSER));
    }

    @Test
    public void cacheTasksRemoveTheEntryAndFinishASessionOnlyOnce() {
        LensCache cache = new LensCache();
        cache.entries.put("content://lens/1", "asset");
        // With 1, the task removes the cache entry keyed by the uri's string.
        new TaskRunner3(cache, 1, new ContentUri("content://lens/1")).run();
        assertTrue(cache.entries.isEmpty());

        ServiceRegistry registry = new ServiceRegistry();
        AtomicBoolean started = new AtomicBoolean(false);
        // With 0, the task finishes the registry's config only while the flag is set, and it
        // clears the flag, so a later run does nothing, as the earlier run with false shows.
        new TaskRunner3(started, 0, registry).run();
        assertFalse(registry.getConfig().finished);
        started.set(true);
        new TaskRunner3(started, 0, registry).run();
        assertTrue(registry.getConfig().finished);
        assertFalse(started.get());
    }

    @Test
    public void aPlaylistRunsOnlyWithASessionAndCompletesItsOutputsFirst() {
        List<Object> events = new ArrayList<>();
        PlaybackCallback observer = new PlaybackCallback() {
            @Override
            public void onNext(Object item) {
                events.add(item);
            }

            @Override
            public void onError(Throwable error) {
                events.add(error);
            }

            @Override
            public void onComplete() {
                events.add("end");
            }
        };
        LensSessionHolder holder = new LensSessionHolder();
        PassThroughSubscriber source = new PassThroughSubscriber(new LensSessionOwner(holder), new Playlist(List.of("a", "b")));
        // Without a session, subscribing throws before any item or end reaches the observer.
        assertThrows(NullPointerException.class, () -> source.subscribe(observer));
        assertTrue(events.isEmpty());

        holder.session = new LensSessionImpl();
        source.subscribe(observer);
        // The holder's outputs are completed, and the items arrive in order before the end.
        assertTrue(holder.outputs.completed);
        assertEquals(List.of("a", "b", "end"), events);
    }

    @Test
    public void lensServiceFactoriesStartTheirThreadsAndShareTheSingleTimer() throws Exception {
        // The factory with 1 gives a handler whose looper thread is already running, and
        // quitSafely stops that thread after the check.
        android.os.Handler location = (android.os.Handler) new ServiceProvider(1).get();
        assertTrue(location.getLooper().getThread().isAlive());
        location.getLooper().quitSafely();
        NamedScheduledExecutor scheduled = (NamedScheduledExecutor) new ServiceProvider(0).get();
        // The task runs on the executor's own thread, named scheduled-1.
        assertEquals("scheduled-1", scheduled.submit(() -> Thread.currentThread().getName()).get());
        scheduled.shutdown();

        // INSTALLED is static, so the four added entries are counted from its size before the
        // call.
        int installed = LensUtils2.INSTALLED.size();
        assertTrue(new ServiceProvider(2).get() instanceof ServiceBundle);
        assertEquals(installed + 4, LensUtils2.INSTALLED.size());
        assertTrue(LensOptions.initialized);

        // Two schedulers from separate factories share one executor, whose thread is named
        // single_timer.
        DelayScheduler first = (DelayScheduler) new SupplierFactory(1).get();
        DelayScheduler second = (DelayScheduler) new SupplierFactory(1).get();
        assertSame(first.executor, second.executor);
        assertEquals("single_timer", first.config.executor.getName());
        assertEquals(List.of("single_timer"), first.config.callsite.names);
    }

    @Test
    public void audioBridgeMergesEncodingWithTheInputDrainAndNeedsTheEncodersSignal() {
        // The encoder's stream is supplied lazily; the second bridge below supplies null instead.
        AsyncAudioEncoder encoder = new AsyncAudioEncoder(kotlin.LazyKt.lazyOf(new SubjectStream()));
        AudioRecordingBridge bridge = new AudioRecordingBridge(new AudioCapture(new SampleStream()), encoder,
                new LensScheduler(Runnable::run), new SystemTimeSource(), new RecorderSettings(), new SingleAudioRecord(MediaOperation.RECORD).newSession());
        Settings2 running = bridge.startEncoding();
        // Starting gives two steps, and the second one drains the input, so encoding runs
        // alongside the input drain.
        assertEquals(2, running.steps.length);
        assertTrue(running.steps[1] instanceof InputDrain);

        AudioRecordingBridge unready = new AudioRecordingBridge(new AudioCapture(new SampleStream()), new AsyncAudioEncoder(kotlin.LazyKt.lazyOf(null)),
                new LensScheduler(Runnable::run), new SystemTimeSource(), new RecorderSettings(), new SingleAudioRecord(MediaOperation.RECORD).newSession());
        // With the lazy value null, starting throws a NullPointerException.
        assertThrows(NullPointerException.class, unready::startEncoding);
    }
}
