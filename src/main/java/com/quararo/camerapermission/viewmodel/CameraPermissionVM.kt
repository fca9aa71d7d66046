/*
 * Holds the camera permission screen's state and turns each CameraPermissionAction into a state
 * change, an event or a result report. Dismiss and PermissionAction post events without touching
 * state. PermissionClick and ShouldShowLocationPermission replace the screen state.
 * TrackCameraPermission forwards grant results to the injected ResultCallback. Every branch does
 * its work inside an intent block.
 */
package com.quararo.camerapermission.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.feature.bridge.ResultCallback
import com.quararo.camerapermission.ui.CameraPermissionAction
import com.quararo.camerapermission.ui.CameraPermissionScreenState
import com.quararo.camerapermission.ui.ScreenState
import core.DispatcherProvider
import events.CameraPermissionEvent
import store.intent
import store.postSideEffect
import store.reduce
import viewmodel.base.BaseViewModel
import javax.inject.Inject

class CameraPermissionVM @Inject constructor(
    handle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val cameraPermissionEventNavigator: ResultCallback
) : BaseViewModel<CameraPermissionScreenState, CameraPermissionEvent>(
    handle = handle,
    dispatcherProvider = dispatcherProvider
) {

    /**
     * The screen state before any action has been handled.
     */
    override fun initialState() = CameraPermissionScreenState.Default

    // using action to perform different type of operations from this view model
    fun onAction(action: CameraPermissionAction) {
        when (action) {
            CameraPermissionAction.Dismiss -> {
                intent {
                    // Dismiss changes no state; it only posts the Close event.
                    postSideEffect(CameraPermissionEvent.Close)
                }
            }
            is CameraPermissionAction.PermissionClick -> {
                intent {
                    reduce {
                        // Only screenState is replaced; copy keeps every other field of the
                        // current state. The variant string becomes a flag by exact match:
                        // "variant-1" gives true, and any other value, such as "variant-2", gives
                        // false.
                        state.copy(
                            screenState = ScreenState.RequestPermissionState(
                                action.permissionType,
                                action.variant == "variant-1"
                            )
                        )
                    }
                }
            }
            is CameraPermissionAction.PermissionAction -> {
                intent {
                    // The permission list and request code are passed through unchanged, so
                    // whoever handles the event receives the same code back.
                    postSideEffect(
                        CameraPermissionEvent.RequestPermissions(action.permissions, action.requestCode)
                    )
                }
            }
            is CameraPermissionAction.ShouldShowLocationPermission -> {
                intent {
                    reduce {
                        // The flag uses the same exact "variant-1" match.
                        // ObserveStateFlowCollector reacts to this screen state by queuing camera,
                        // audio, optional and possibly location permissions.
                        state.copy(
                            screenState = ScreenState.AddLocationPermissionState(action.variant == "variant-1")
                        )
                    }
                }
            }
            is CameraPermissionAction.TrackCameraPermission -> {
                intent {
                    // Makes five calls with the same referrer, in the fixed order write storage,
                    // Camera, audio, read storage, Location. Each status comes from the matching
                    // field of cameraPermissionResult. The label strings are passed exactly as
                    // written, including their capitalisation, so changing one changes what the
                    // callback receives.
                    cameraPermissionEventNavigator.onResult(
                        permission = "write storage",
                        referrer = action.referrer,
                        status = action.cameraPermissionResult.writeStorageGranted
                    )
                    cameraPermissionEventNavigator.onResult(
                        permission = "Camera",
                        referrer = action.referrer,
                        status = action.cameraPermissionResult.cameraGranted
                    )
                    cameraPermissionEventNavigator.onResult(
                        permission = "audio",
                        referrer = action.referrer,
                        status = action.cameraPermissionResult.audioGranted
                    )
                    cameraPermissionEventNavigator.onResult(
                        permission = "read storage",
                        referrer = action.referrer,
                        status = action.cameraPermissionResult.readStorageGranted
                    )
                    // Location is reported on every call of this branch, whatever variant set the
                    // screen state.
                    cameraPermissionEventNavigator.onResult(
                        permission = "Location",
                        referrer = action.referrer,
                        status = action.cameraPermissionResult.locationGranted
                    )
                }
            }
        }
    }
}
