/*
 * Checks that InputMethodManagerSupplier, given a ContextHolder around a view, returns the very
 * InputMethodManager instance the application context gives.
 */
package app.input;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputMethodManagerSupplierTest {

    @Test
    public void looksTheManagerUpFromTheHostsContext() {
        Context context = RuntimeEnvironment.getApplication();
        // The view is built on the application context, so the holder and the expected value
        // resolve the same system service.
        InputMethodManagerSupplier supplier = new InputMethodManagerSupplier(new ContextHolder(new View(context)));
        assertSame(context.getSystemService(InputMethodManager.class), supplier.invoke());
    }
}
