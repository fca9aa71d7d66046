/*
 * Obtains device location through a lazily built fused location client and a lazily built
 * googleApiClient, and pushes each received location to the profile repository and to a shared
 * flow. connectLocationClient acts only when mn.e_2.d.e(context) returns 0. If googleApiClient.e()
 * is then true, it requests updates at once; otherwise it calls googleApiClient.a(), and
 * onConnected issues the request later. Results arrive through the overridden b, which stores the
 * location and emits it on locationFlow. getLastLocation is a separate one-shot read that hands a
 * possibly null Location to its callback.
 */
package app.deeplink

import android.content.Context
import android.location.Location
import android.os.Bundle
import app.prefs2.CallbackAdapter
import app.util7.recordException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import permissions.PermissionUtils
import profile.ProfileRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationUtil
    @Inject
    constructor(
        private val context: Context,
        private val mProfileRepositoryLazy: Lazy<ProfileRepository>,
        private val coroutineScope: CoroutineScope,
    ) : yo.b_2(), nn.e_2.b_2 {
        // Resolved from the Dagger Lazy on first use, so the repository is not created when this
        // singleton is injected.
        private val profileRepository: ProfileRepository by lazy { mProfileRepositoryLazy.get() }
        private val fusedLocationClient: yo.a_2 by lazy { yo.a_2(context) }
        // Built on first access, with this object added to the builder's listener list before b()
        // produces the client.
        private val googleApiClient: nn.e_2 by lazy {
            val builder = nn.e_2.a_2(context)
            qn.q_2.j(this, "Listener must not be null")
            builder.l.add(this)
            builder.a(yo.c_2.a)
            builder.b()
        }

        // Both client calls run before the result is read, even when it is null. A null result or
        // null location updates nothing and emits nothing.
        override fun b(locationResult: LocationResult?) {
            fusedLocationClient.b(this)
            googleApiClient.b()
            val location = locationResult?.J2()
            location?.let {
                profileRepository.updateGpsLocation(it)
                // emit suspends and this callback does not, so the emission runs in a coroutine on
                // the injected scope.
                coroutineScope.launch {
                    locationFlow.emit(it)
                }
            }
        }

        // If building or issuing the read throws, the exception is recorded and onRetrieved is
        // never called.
        fun getLastLocation(onLocationRetrieved: (Location?) -> Unit) {
            try {
                val client: nn.d_2 = fusedLocationClient
                val builder = on.s_2.a_2<Any, Location>(0)
                builder.a = vz.a_2(client, 7)
                client.doRead(builder.a()).addOnSuccessListener(CallbackAdapter(fun(location: Location?) {
                    onLocationRetrieved(location)
                }, 2))
            } catch (e: Exception) {
                recordException(e, true)
            }
        }

        fun connectLocationClient() {
            if (mn.e_2.d.e(
                    context,
                ) == 0
            ) {
                if (googleApiClient.e()) {
                    requestLocationUpdates()
                } else {
                    googleApiClient.a()
                }
            }
        }

        fun requestLocationUpdates() {
            // Without coarse location permission no request is made, and the caller is not told.
            if (PermissionUtils.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                fusedLocationClient.c(
                    LocationRequest().apply {
                        LocationRequest.K2(UPDATE_INTERVAL_MS)
                        g = UPDATE_INTERVAL_MS
                        // Fall back to a sixth of the interval unless a fastest interval was set explicitly
                        if (!i) {
                            // With the 5000 ms interval this gives 833 (5000 / 6.0 truncated), but
                            // the lines below then set h to 2000.
                            h = (UPDATE_INTERVAL_MS / 6.0).toLong()
                        }
                        LocationRequest.K2(FASTEST_INTERVAL_MS)
                        i = true
                        h = FASTEST_INTERVAL_MS
                        J2(102)
                        k = 1
                    },
                    this,
                    null,
                )
            }
        }

        override fun onConnected(bundle: Bundle?) {
            requestLocationUpdates()
        }

        // Suspension is ignored, so nothing is re-requested here.
        override fun onConnectionSuspended(cause: Int) {
        }

        companion object {
            private val UPDATE_INTERVAL_MS: Long = 5000
            private val FASTEST_INTERVAL_MS: Long = 2000
            /**
             * Replays the latest location to each new collector and is shared through the
             * companion object.
             */
            private val locationFlow = MutableSharedFlow<Location>(1)
        }
    }
