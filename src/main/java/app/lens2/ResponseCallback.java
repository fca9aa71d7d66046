/*
 * Accepts a remote service response once, builds the lens's ApiResponse from it and completes the
 * subscriber.
 */
package app.lens2;

import java.util.concurrent.atomic.AtomicLong;

import app.listeners2.LensesComponent;
import app.util.callback.Consumer;

/**
 * Takes the service's response to a lens's request and hands it to the lens: only the first
 * response counts, and it marks the request answered (the marker leaves Long.MAX_VALUE).
 */
public final class ResponseCallback implements Consumer {
    private final AtomicLong responseMarker;
    private final AbstractSubscriber3 subscriber;
    private final Request request;
    private final LensesComponent.RemoteApiService.Request apiRequest;

    public ResponseCallback(AtomicLong responseMarker, AbstractSubscriber3 subscriber, Request request,
            LensesComponent.RemoteApiService.Request apiRequest) {
        this.responseMarker = responseMarker;
        this.subscriber = subscriber;
        this.request = request;
        this.apiRequest = apiRequest;
    }

    @Override
    public void accept(Object value) {
        LensesComponent.RemoteApiService.Response response = (LensesComponent.RemoteApiService.Response) value;
        // getAndSet always stores the current time, but only a caller that finds Long.MAX_VALUE
        // goes on. A second response is therefore dropped, though it still restamps the marker.
        if (responseMarker.getAndSet(System.currentTimeMillis()) != Long.MAX_VALUE) return;
        // A status of 200 becomes the header :sc_lens_api_status with the string value "200".
        Object status = String.valueOf(response.status);
        java.util.Map<Object, Object> headers = Maps.of(new ValuePair(":sc_lens_api_status", status));
        // Metadata is added after the status, so a metadata entry with the same key replaces it.
        headers.putAll(response.metadata);
        subscriber.onNext(new ApiResponse(request.key, request.uri, apiRequest.toString(), response.body,
                "application/octet-stream", headers));
        subscriber.onComplete();
    }
}
