package moj.feature.live_stream_shutter_camera.di

import javax.inject.Scope

/** One instance for the live camera's screen. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LiveStreamCameraScope
