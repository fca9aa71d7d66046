/*
 * Task object whose kind decides what its five untyped slots mean. As a Function2, kind 0 turns an
 * optional legal prompt into a stream observed on the main scheduler. Any other kind looks up a
 * lens service in a map and pairs it with a request binding in a ServiceInvocation. As a
 * Listener2, onResult always reads the slots as a remote API request, spec and endpoint ids, a
 * service and a config. It forwards the request to the service and drives the subscriber according
 * to the type of call returned.
 */
package app.lens2;

import app.listeners2.LensesComponent;
import app.util.callback.Consumer;
import camerakit.ui.LegalProcessor;
import java.io.Closeable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class RemoteApiTask
    implements Function2, Listener2 {
  public final Object request;

  public final Object apiSpecSetId;

  public final Object endpointRefId;

  public final Object service;

  public final Object responder;

  /**
   * Selects the branch in apply; onResult does not read it.
   */
  public final int kind;

  public RemoteApiTask(Object request, Object apiSpecSetId, Object endpointRefId, Object service, Object responder, int kind) {
    this.kind = kind;
    this.request = request;
    this.apiSpecSetId = apiSpecSetId;
    this.endpointRefId = endpointRefId;
    this.service = service;
    this.responder = responder;
  }

  @Override
  public final Object apply(Object p0) {
      switch (this.kind) {
      case 0: {
        LegalPromptHost host = (LegalPromptHost) this.request;
        LegalProcessor.LegalInput input = (LegalProcessor.LegalInput) this.apiSpecSetId;
        LegalProcessor.LegalInput.PromptPolicy requestUpdate = (LegalProcessor.LegalInput.PromptPolicy) this.endpointRefId;
        Consumer onResult = (Consumer) this.service;
        LegalProcessor.LegalInput.PromptResult resultIfDisabled = (LegalProcessor.LegalInput.PromptResult) this.responder;
        OptionalValue value = (OptionalValue) p0;
        Preconditions.checkParameter(host, "");
        Preconditions.checkParameter(input, "$input");
        Preconditions.checkParameter(requestUpdate, "$requestUpdate");
        Preconditions.checkParameter(onResult, "$onResult");
        Preconditions.checkParameter(resultIfDisabled, "$resultIfDisabled");
        // An empty optional gives a null prompt.
        LegalProcessor.LegalInput.Prompt prompt = (LegalProcessor.LegalInput.Prompt) value.orNull();
        Stream stream = null;
        if (prompt != null) {
          // With a prompt, the returned stream runs a PromptRequestTask for it.
          stream = Sources.fromRunnable(new PromptRequestTask(input, prompt, requestUpdate, onResult));
        }
        // Without a prompt the disabled result is delivered directly.
        return (stream == null ? EmptyStream.INSTANCE.thenRun(new ResultDelivery(onResult, 2, resultIfDisabled)) : stream)
            .observeOn(host.schedulers.main());
      }
      default: {
        LensKey key = (LensKey) this.request;
        String specSetId = (String) this.apiSpecSetId;
        Request remoteRequest = (Request) this.endpointRefId;
        String endpointId = (String) this.service;
        RemoteApiConfig config = (RemoteApiConfig) this.responder;
        Map services = (Map) p0;
        Preconditions.checkParameter(key, "");
        Preconditions.checkParameter(config, "");
        Preconditions.checkValue(services, "services");
        Object entry = services.get(key);
        // Throws only when the key is absent, so a key that is present with a null value passes
        // this check.
        if (entry == null && !services.containsKey(key)) {
          throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        // The first element of the stored pair is the service entry to invoke.
        ServiceEntry serviceEntry = (ServiceEntry) ((ValuePair) entry).first;
        RequestBinding binding = new RequestBinding(specSetId, remoteRequest, endpointId, config, 2);
        return new ServiceInvocation(serviceEntry, binding, 2);
      }
    }
  }

  @Override
  public final void onResult(AbstractSubscriber3 subscriber) {
    Request request = (Request) this.request;
    String apiSpecSetId = (String) this.apiSpecSetId;
    String endpointRefId = (String) this.endpointRefId;
    LensesComponent.RemoteApiService service = (LensesComponent.RemoteApiService) this.service;
    RemoteApiConfig config = (RemoteApiConfig) this.responder;
    Preconditions.checkParameter(service, "$service");
    Preconditions.checkParameter(config, "");
    // The key id of the request becomes the id of the API request.
    String id = request.key.id;
    Preconditions.checkValue(apiSpecSetId, "apiSpecSetId");
    Preconditions.checkValue(endpointRefId, "endpointRefId");
    Map headers = request.headers;
    // Only headers with a non-empty name are forwarded.
    LinkedHashMap map = new LinkedHashMap<>();
    // The LinkedHashMap keeps the original order of the forwarded headers.
    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
      if (((CharSequence) entry.getKey()).length() > 0) {
        map.put(entry.getKey(), entry.getValue());
      }
    }
    byte[] body = request.body;
    LensesComponent.RemoteApiService.Request apiRequest =
        new LensesComponent.RemoteApiService.Request(id, apiSpecSetId, endpointRefId, map, body);
    // Stays at Long.MAX_VALUE until a response has been delivered.
    AtomicLong responseMarker = new AtomicLong(Long.MAX_VALUE);
    Object call;
    try {
      // The callback receives responseMarker, which the Answered branch below reads.
      call = service.process(apiRequest, new ResponseCallback(responseMarker, subscriber, request, apiRequest));
    } catch (Exception e) {
      // Any exception from process becomes a single error response carrying the PROXY_ERROR status
      // header, and the subscriber is then completed.
      StringBuilder builder = new StringBuilder("Unexpected failure while processing remote API ").append(apiRequest);
      String message = e.getMessage();
      String suffix;
      // A null message, or a null result from concat, leaves the suffix empty; otherwise the
      // result of concat is appended.
      if (message == null || (suffix = Preconditions.concat(message, ": ")) == null) {
        suffix = "";
      }
      String errorMessage = builder.append(suffix).toString();
      String status = String.valueOf(ApiStatus.PROXY_ERROR.code());
      Map responseHeaders = Maps.of(new ValuePair(":sc_lens_api_status", status));
      subscriber.onNext(new ApiResponse(request.key, request.uri, errorMessage, Sources.EMPTY, "application/octet-stream", responseHeaders));
      subscriber.onComplete();
      call = FailedCall.INSTANCE;
    }
    // An Ignored call completes the subscriber without emitting a response.
    if (call instanceof LensesComponent.RemoteApiService.Call.Ignored) {
      subscriber.onComplete();
    } else if (call instanceof LensesComponent.RemoteApiService.Call.Answered) {
      subscriber.onComplete();
      // getAndSet(0) reads the marker and clears it in one step. If it still holds Long.MAX_VALUE,
      // no response arrived, and this goes to the config's exception handler rather than being
      // thrown.
      if (responseMarker.getAndSet(0L) == Long.MAX_VALUE) {
        config.exceptionHandler.accept(new IllegalStateException("No response to the remote API (apiSpecId: " + apiRequest.apiSpecId
            + ", endpointId: " + apiRequest.endpointId + ") request (id: " + apiRequest.id
            + ") was provided but call was marked as Answered, did you forget to invoke 'onResponse'?"));
      }
    } else if (call instanceof LensesComponent.RemoteApiService.Call.Pending) {
      // A Pending call must be Closeable for this cast. It is wrapped as a handle in the
      // subscriber's disposable slot, so it stays tied to the subscriber's disposal. A call of any
      // other type leaves the subscriber open.
      ClosingHandle handle = Helpers.fromCloseable((Closeable) call);
      DisposableSlot slot = subscriber.disposable;
      DisposalState.set(slot, handle);
    }
  }
}
