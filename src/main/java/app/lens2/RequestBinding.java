/*
 * Turns a service into a RemoteApiTask carrying this binding's request, ids and config; apply
 * reads nothing else of the service.
 */
package app.lens2;

/** Binds a lens's request to a service: applied to the service, it gives the task that sends it (kind 2). */
public final class RequestBinding implements Function2 {
    private final String apiSpecSetId;
    private final Request request;
    private final String endpointRefId;
    private final RemoteApiConfig config;
    private final int kind;

    public RequestBinding(String apiSpecSetId, Request request, String endpointRefId, RemoteApiConfig config, int kind) {
        this.apiSpecSetId = apiSpecSetId;
        this.request = request;
        this.endpointRefId = endpointRefId;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object apply(Object service) {
        // The task takes request before apiSpecSetId, unlike this constructor, and always receives
        // 1 rather than this object's kind.
        return new RemoteApiTask(request, apiSpecSetId, endpointRefId, service, config, 1);
    }
}
