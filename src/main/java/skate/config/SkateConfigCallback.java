/*
 * Handles the result of the config fetch for a SkateSampleRateManager. A null response, an
 * unsuccessful status, an empty body, any missing level of data.config.skateConfig.sampleRate, or
 * a rate outside [0, 1] all end in failPendingListeners. A valid rate is saved to preferences,
 * marks the manager as fetched and is passed to each pending listener, and the list is then
 * cleared, all under the manager's lock.
 */
package skate.config;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Handles updating sample rate shared preferences and notifying callbacks.
 */
public final class SkateConfigCallback implements Callback<ApiResponse<ConfigResponseData>> {

  public final SkateSampleRateManager owner;

  public SkateConfigCallback(SkateSampleRateManager owner) {
    this.owner = owner;
  }

  @Override
  public final void onResponse(Call<ApiResponse<ConfigResponseData>> call, Response<ApiResponse<ConfigResponseData>> response) {
    if (response == null) {
      SkateSampleRateManager.failPendingListeners(owner);
      return;
    }

    if (!response.isSuccessful()) {
      SkateSampleRateManager.failPendingListeners(owner);
      return;
    }

    ApiResponse<ConfigResponseData> configResponseDataResponse = response.body;
    if (configResponseDataResponse == null) {
      SkateSampleRateManager.failPendingListeners(owner);
      return;
    }

    Double sampleRate;
    if (configResponseDataResponse.getData() != null
        && ((ConfigResponseData) configResponseDataResponse.getData()).config != null
        && ((ConfigResponseData) configResponseDataResponse.getData()).config.skateConfig != null
        && ((ConfigResponseData) configResponseDataResponse.getData()).config.skateConfig.sampleRate != null) {
      sampleRate = ((ConfigResponseData) configResponseDataResponse.getData()).config.skateConfig.sampleRate;
      // A NaN rate fails both comparisons and is rejected just like 1.5, while 0.25 and the bounds
      // 0.0 and 1.0 pass.
      double value = sampleRate;
      // Only rates within [0, 1] are accepted.
      if (!(value >= 0.0 && value <= 1.0)) {
        sampleRate = null;
      }
    } else {
      sampleRate = null;
    }
    if (sampleRate == null) {
      SkateSampleRateManager.failPendingListeners(owner);
      return;
    }

    SkateSampleRateManager manager = owner;
    double rate = sampleRate;
    // Locking the manager, as failPendingListeners also does, stops state and pendingListeners
    // updates from interleaving with a concurrent failure; listeners run while the lock is held.
    synchronized (manager) {
      // The rate is stored as a float, so the saved value can differ slightly from the double
      // passed to listeners, and apply writes asynchronously.
      manager.prefs.edit().putFloat(SkateSampleRateManager.SKATE_SAMPLE_RATE_KEY, (float) rate).apply();
      manager.state = SkateSampleRateManager.FETCHED_STATE;
      for (SkateSampleRateListener listener : manager.pendingListeners) {
        listener.onSampleRate(rate);
      }
      manager.pendingListeners.clear();
    }
  }



    @Override
    public final void onFailure(Call<ApiResponse<ConfigResponseData>> call, Throwable t) {
        SkateSampleRateManager.failPendingListeners(owner);
    }
}
