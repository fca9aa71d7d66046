/*
 * Checks that a logger from InstrumentationFactory republishes each printed message, paired with
 * its level, on LogBridge.events while a subscriber is attached. It also checks that MultiMapper
 * instances built with different integers turn lifecycle events, carousel actions and rectangle
 * pairs into state, with values reading what a returned stream emits.
 */
package app.lens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.o_2;

import com.looksery.sdk.Logger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The lens core's logger from the instrumentation factory, and the lens mappers: lifecycle, carousel actions, rectangles. */
public class MultiMapperTest {
    /**
     * Returns the list right after subscribing, so callers see the items emitted during subscribe,
     * and a result that isn't an Observable fails the cast.
     */
    private static List<Object> values(Object stream) {
        List<Object> out = new ArrayList<>();
        ((Observable) stream).subscribe(out::add);
        return out;
    }

    @Test
    public void coreLoggerPublishesEachMessageWithItsLevel() {
        List<Object> seen = new ArrayList<>();
        Disposable logs = LogBridge.events.subscribe(seen::add);
        InstrumentationFactory.INSTANCE.newLogger().printMessage(Logger.LogLevel.WARNING, "slow frame");
        // Only the WARNING message is expected in seen, so the INFO one printed after d() must not
        // reach this subscriber.
        logs.d();
        InstrumentationFactory.INSTANCE.newLogger().printMessage(Logger.LogLevel.INFO, "after");
        assertEquals(List.of(new bp3(Logger.LogLevel.WARNING, "slow frame")), seen);
    }

    @Test
    public void mappersTurnLifecycleEventsCarouselActionsAndRectanglesIntoState() {
        MultiMapper lifecycle = new MultiMapper(28);
        assertEquals(List.of(true), values(lifecycle.apply(o_2.a_2.ON_RESUME)));
        assertEquals(List.of(false), values(lifecycle.apply(o_2.a_2.ON_STOP)));
        // ON_ANY maps to a stream that emits nothing rather than to a false.
        assertEquals(List.of(), values(lifecycle.apply(o_2.a_2.ON_ANY)));

        MultiMapper carousel = new MultiMapper(18);
        LensId sky = new LensId("sky");
        assertEquals(sky, ((MediaSelected) values(carousel.apply(new ItemSelected(new CarouselItem(sky, null)))).get(0)).id);
        assertEquals(7, ((LastVisibleItemPosition) values(carousel.apply(new PositionChanged(7))).get(0)).position);

        MultiMapper insets = new MultiMapper(13);
        Rectangle screen = new Rectangle(0, 0, 100, 200);
        assertEquals(new Rectangle(0, 40, 100, 200), insets.apply(new bp3(screen, new Rectangle(0, 40, 0, 0))));
        // With a zero rectangle the very same screen instance comes back, not an equal copy; with
        // a non-zero one, (0, 0, 100, 200) and (0, 40, 0, 0) give (0, 40, 100, 200).
        assertSame(screen, insets.apply(new bp3(screen, Rectangle.ZERO)));
    }
}
