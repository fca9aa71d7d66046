/*
 * Runs a permission flow for the camera. On create it starts collecting the view model's state and
 * side effects, then tells the view model the location variant. Side effects either ask the system
 * for permissions or close the screen. Each permission result takes the next entry from
 * pendingPermissions, and an empty queue sets the result and dismisses. dispatchPermissionStatus
 * reports the current grant state of five permissions.
 */
package com.quararo.camerapermission.ui

import android.Manifest
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.feature.bridge.ResultCallback
import com.quararo.camerapermission.viewmodel.CameraPermissionVM
import dispatchers.DispatcherProvider
import events.CameraPermissionEvent
import kotlinx.coroutines.launch
import permissions.PermissionUtils

/**
 * Asks, one at a time, for the permissions the camera needs (camera, audio, the optional ones and,
 * for the location variant, coarse location), reports what is held, and closes when none is left.
 */
class CameraPermissionActivity : ComponentActivity(), ResultCallback {

    /**
     * Built on first access through a factory, so the view model gets a SavedStateHandle from the
     * creation extras and this activity as its third argument, and survives configuration changes.
     */
    val viewModel: CameraPermissionVM by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { CameraPermissionVM(createSavedStateHandle(), DispatcherProvider(), this@CameraPermissionActivity) }
        })[CameraPermissionVM::class.java]
    }

    /**
     * First in, first out: each requestNextPermission call removes the head, so permissions are
     * asked in the order they were queued.
     */
    val pendingPermissions = ArrayDeque<String>()

    private var referrer: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope runs on Dispatchers.Main.immediate, so both collectors start before the
        // action sent at the end of onCreate, and both stop when the activity is destroyed.
        lifecycleScope.launch {
            with(ObserveStateFlowCollector(this@CameraPermissionActivity)) { observeStateFlow() }
        }
        lifecycleScope.launch {
            viewModel.sideEffect.collect { event ->
                when (event) {
                    CameraPermissionEvent.Close -> finish()
                    is CameraPermissionEvent.RequestPermissions ->
                        requestPermissions(event.permissions, event.requestCode)
                }
            }
        }
        // A missing extra sends a null variant.
        viewModel.onAction(CameraPermissionAction.ShouldShowLocationPermission(intent.getStringExtra(KEY_VARIANT)))
    }

    /** Reports which of the camera's permissions are held now. */
    fun dispatchPermissionStatus() {
        viewModel.onAction(
            CameraPermissionAction.TrackCameraPermission(
                intent.getStringExtra(KEY_REF_SOURCE),
                CameraPermissionResult(
                    writeStorageGranted = isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    cameraGranted = isGranted(Manifest.permission.CAMERA),
                    audioGranted = isGranted(Manifest.permission.RECORD_AUDIO),
                    readStorageGranted = isGranted(Manifest.permission.READ_EXTERNAL_STORAGE),
                    locationGranted = isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            )
        )
    }

    /** Asks for the next queued permission; with none left, the screen closes with RESULT_OK. */
    fun requestNextPermission(referrer: String?) {
        // Kept so the system's result callback, which carries no referrer, can pass it into the
        // next call.
        this.referrer = referrer
        val next = pendingPermissions.removeFirstOrNull()
        if (next == null) {
            // The caller's extras (as its request code) come back, with whether camera and audio are held.
            val granted = isGranted(Manifest.permission.CAMERA) && isGranted(Manifest.permission.RECORD_AUDIO)
            setResult(RESULT_OK, android.content.Intent(intent).putExtra("all_camera_permission_granted", granted))
            viewModel.onAction(CameraPermissionAction.Dismiss)
        } else {
            // Asking for one permission per request keeps the results one at a time. With CAMERA
            // then RECORD_AUDIO queued, camera is asked first, its result asks for audio, and the
            // next result finds the queue empty and closes.
            viewModel.onAction(CameraPermissionAction.PermissionAction(arrayOf(next), REQUEST_CODE))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any answer, granted or denied, moves on to the next permission; results under other
        // request codes are left alone.
        if (requestCode == REQUEST_CODE) requestNextPermission(referrer)
    }

    override fun onResult(permission: String, referrer: String?, status: Boolean) {
        // Only logs, and changes no state.
        Log.i(TAG, "permission $permission from $referrer granted=$status")
    }

    private fun isGranted(permission: String) = PermissionUtils.hasPermission(this, permission)

    companion object {
        const val KEY_REF_SOURCE = "key_ref_source_component"
        const val KEY_VARIANT = "key_location_variant"
        // The single code for every request made here; only results carrying it advance the queue.
        const val REQUEST_CODE = 1001
        private const val TAG = "CameraPermission"
    }
}
