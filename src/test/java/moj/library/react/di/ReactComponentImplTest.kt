/*
 * Checks the lazy getter of ReactComponentImpl. The no-argument form throws
 * UninitializedPropertyAccessException until the form taking the application has run. Later calls
 * with that application return the same instance, so the host is never rebuilt.
 */
package moj.library.react.di

import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The React library's component: the app's React host is built once, on first request. */
@RunWith(RobolectricTestRunner::class)
class ReactComponentImplTest {
    @Test
    fun reactHostIsBuiltOnceAndUnsetBeforeThat() {
        val component = ReactComponentImpl()
        assertThrows(UninitializedPropertyAccessException::class.java) { component.getReactHelperImpl() }
        val app = RuntimeEnvironment.getApplication()
        val host = component.getReactHelperImpl(app)
        assertSame(host, component.getReactHelperImpl(app))
    }
}
