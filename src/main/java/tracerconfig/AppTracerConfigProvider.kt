/*
 * Holds one app-wide tracer config as an injected singleton; reads return null until setConfig is
 * called.
 */
package tracerconfig

import `in`.calvirio.androidcommon.firebasescreentracer.config.AppTracerConfig
import javax.inject.Inject
import javax.inject.Singleton

/** The tracing config the app was given; none (tracing off) until one is set. */
@Singleton
class AppTracerConfigProvider @Inject constructor() {
    /**
     * Volatile, so a write is seen by reads on other threads.
     */
    @Volatile
    private var config: AppTracerConfig? = null

    fun getConfig(): AppTracerConfig? = config

    fun setConfig(config: AppTracerConfig?) {
        this.config = config
    }
}
