/*
 * The provider must not capture the container's callback when it is made: it answers false while
 * no callback is set. It answers true once touchCallback is assigned later, because each invoke
 * reads the field again.
 */
package moj.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import moj.core.ui.errorHandling.ErrorViewContainer;
import moj.core.ui.errorHandling.ErrorViewStateProvider;

/** The error view's touch state: the container's callback, read on each call. */
@RunWith(RobolectricTestRunner.class)
public class ErrorViewStateProviderTest {

    @Test
    public void readsTheCallbackSetAfterItWasMade() {
        ErrorViewContainer container = new ErrorViewContainer(RuntimeEnvironment.getApplication());
        ErrorViewStateProvider provider = new ErrorViewStateProvider(container);
        // No callback is set yet, so the answer is false.
        assertEquals(false, provider.invoke());
        container.touchCallback = () -> true;
        assertEquals(true, provider.invoke());
    }
}
