/*
 * Retrofit call that POSTs a ConfigRequest to /v1/config and returns the enveloped config data.
 */
package skate.config;

import http.Body;
import http.POST;
import app.metrics.ConfigRequest;
import retrofit.Call;

public interface ConfigApi {
    @POST("/v1/config")
    Call<ApiResponse<ConfigResponseData>> fetchConfig(@Body ConfigRequest request);
}
