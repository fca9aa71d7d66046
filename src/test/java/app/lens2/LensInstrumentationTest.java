/*
 * Two tests of the lens library. In the first, InstrumentationController combines a result source,
 * a console that logs under InstrumentationConsole.TAG, a serializer and a prefix. Each result is
 * serialized and logged as "prefix: text", but only while the controller's stream is subscribed.
 * In the second, LazyOutputs2 creates its engine only on the first getOutputs and returns that
 * engine's own outputs, with the engine sharing its config.
 */
package app.lens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The lens library's instrumentation controller and lazy engine outputs. */
@RunWith(RobolectricTestRunner.class)
public class LensInstrumentationTest {
    @Test
    public void instrumentationSendsEachSerializedResultToTheConsoleWhileItsStreamIsSubscribed() {
        Relay results = new Relay();
        // The serializer wraps each result in braces, so the logged text shows it went through
        // serialization.
        EffectSource serializer = () -> (Transform) result -> "{" + result + "}";
        InstrumentationController controller = new InstrumentationController(
                new InstrumentationUseCaseImpl(results), new InstrumentationConsole(), serializer, "lens/1.0");
        Disposable running = controller.asStream().subscribe(value -> { });
        results.accept("fps=30");
        // Disposing ends the subscription, so the result accepted next is never logged.
        running.d();
        results.accept("fps=10");
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps the Log calls made under the console's tag, so the messages can be
        // compared.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(InstrumentationConsole.TAG)) messages.add(item.msg);
        assertEquals(List.of("lens/1.0: {fps=30}"), messages);
    }

    @Test
    public void lazyOutputsMakeOneEngineOnFirstUseAndGiveItsOutputs() {
        LazyOutputs2 outputs = new LazyOutputs2();
        // Nothing has asked for outputs yet, so no engine exists.
        assertFalse(outputs.engineLazy.isInitialized());
        fl3 stream = outputs.getOutputs();
        assertTrue(outputs.engineLazy.isInitialized());
        // assertSame checks identity: the stream handed out is the engine's own outputs object.
        assertSame(outputs.getEngine().outputs, stream);
        assertSame(outputs.config, outputs.getEngine().config);
    }
}
