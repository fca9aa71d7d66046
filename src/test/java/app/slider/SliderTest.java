/*
 * Tests ValueSeekBar's mapping between values and integer progress steps. It also checks the
 * events ValueChangeEvent and SlidingCompleteEvent pass to a dispatch callback that takes the view
 * tag, event name and map.
 */
package app.slider;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.WritableMap;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The React Native slider: value to progress steps, and the events it sends to JavaScript. */
@RunWith(RobolectricTestRunner.class)
public class SliderTest {

    @Test
    public void progressStepsRoundUpAndTheLastStepIsTheMaximum() {
        ValueSeekBar bar = new ValueSeekBar(RuntimeEnvironment.getApplication());
        bar.setMaxValue(10);
        bar.setStep(3);
        bar.setValue(5);
        // With max 10 and step 3 there are ceil(10 / 3) = 4 steps. Value 5 is 1.67 steps and
        // rounds up to progress 2, which maps back to 6.
        assertEquals(4, bar.getMax());
        assertEquals(2, bar.getProgress());
        assertEquals(6.0, bar.progressToValue(2), 0.0);
        // Step 4 would be 12, but the last step gives the maximum, 10.
        assertEquals(10.0, bar.progressToValue(4), 0.0);
        // Without a step the range is split into 128.
        bar.setStep(0);
        assertEquals(128, bar.getMax());
    }

    @Test
    public void aValueOnAStepBelowTheMaximumKeepsItsStep() {
        ValueSeekBar bar = new ValueSeekBar(RuntimeEnvironment.getApplication());
        bar.setMaxValue(10);
        bar.setStep(3);
        bar.setValue(9);
        // 9 is exactly 3 steps, so it stays at progress 3 and maps back to 9.
        assertEquals(3, bar.getProgress());
        assertEquals(9.0, bar.progressToValue(bar.getProgress()), 0.0);
    }

    @Test
    public void eventsCarryTheViewTagAsTarget() {
        List<Object[]> sent = new ArrayList<>();
        new ValueChangeEvent(7, 0.5, true).dispatch((tag, name, map) -> sent.add(new Object[] {tag, name, map}));
        new SlidingCompleteEvent(7, 3, 0.8).dispatch((tag, name, map) -> sent.add(new Object[] {tag, name, map}));

        assertEquals("topValueChange", sent.get(0)[1]);
        WritableMap change = (WritableMap) sent.get(0)[2];
        // The event's target is the tag 7 it was built with.
        assertEquals(7, change.get("target"));
        assertEquals(true, change.get("fromUser"));
        assertEquals("topSlidingComplete", sent.get(1)[1]);
        WritableMap complete = (WritableMap) sent.get(1)[2];
        assertEquals(7, complete.get("target"));
        assertEquals(0.8, complete.get("value"));
    }
}
