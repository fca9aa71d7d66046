/*
 * Recording configuration that holds the camera component, the inputs holder, a recorder marker, a
 * clock, an enable flag and four streams. It also exposes five lazily computed providers. Each
 * provider is a ComponentProvider3 bound to this instance and chosen by a code from 0 to 4.
 */
package app.lens2;

public final class LensRecordingConfig extends RecordingConfigBase {
  public final InputsHolder inputs;
  public final CameraComponent cameraComponent;
  public final RecorderMarker recorderMarker;
  public final Clock2 clock;
  public final Boolean enabled;
  public final Stream frames;
  public final Stream events;
  public final Stream stateChanges;
  public final Stream signal;
  /**
   * The provider fields are not final, so they can be replaced after construction.
   */
  public LazyValue frameUTMatrixProvider;
  public LazyValue frameSizeProvider;
  public LazyValue frameRateThrottleProvider;
  public LazyValue inputsProvider;
  public LazyValue clockMetadataProvider;

  public LensRecordingConfig(CameraComponentImpl cameraComponent, Stream frames, InputsHolder inputs, RecorderMarker recorderMarker, Stream stateChanges, Stream events, DeviceClock clock, Boolean enabled, ReplayStream replaySubject) {
    super();
    this.inputs = inputs;
    this.cameraComponent = cameraComponent;
    this.recorderMarker = recorderMarker;
    this.clock = clock;
    this.enabled = enabled;
    this.frames = frames;
    this.events = events;
    this.stateChanges = stateChanges;
    this.signal = replaySubject;
    // Each provider is wrapped in a synchronized lazy unless it already is one.
    LazyValue matrixInitializer = new ComponentProvider3(2, 0, this);
    Object unset = SynchronizedLazy.UNSET;
    this.frameUTMatrixProvider = !(matrixInitializer instanceof SynchronizedLazy) ? new SynchronizedLazy(matrixInitializer) : matrixInitializer;
    // Code 2 backs the matrix above, and codes 3, 1, 4 and 0 back the size, throttle, inputs and
    // clock metadata providers.
    LazyValue sizeInitializer = new ComponentProvider3(3, 0, this);
    this.frameSizeProvider = !(sizeInitializer instanceof SynchronizedLazy) ? new SynchronizedLazy(sizeInitializer) : sizeInitializer;
    LazyValue throttleInitializer = new ComponentProvider3(1, 0, this);
    this.frameRateThrottleProvider = !(throttleInitializer instanceof SynchronizedLazy) ? new SynchronizedLazy(throttleInitializer) : throttleInitializer;
    LazyValue inputsInitializer = new ComponentProvider3(4, 0, this);
    this.inputsProvider = !(inputsInitializer instanceof SynchronizedLazy) ? new SynchronizedLazy(inputsInitializer) : inputsInitializer;
    LazyValue clockInitializer = new ComponentProvider3(0, 0, this);
    this.clockMetadataProvider = !(clockInitializer instanceof SynchronizedLazy) ? new SynchronizedLazy(clockInitializer) : clockInitializer;
  }
}
