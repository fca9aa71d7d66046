/*
 * Connects an audio capture source to an asynchronous encoder. startEncoding moves the capture's
 * samples onto the scheduler and feeds them through a SampleHandler bound to this bridge into an
 * encoding step that has a cleanup action. It combines that step with a drain over the encoder's
 * input-ready signals, which are filtered, mapped and handed to an ActionDispatcher also bound to
 * this bridge. Both handlers receive this instance, so they can reach its public fields such as
 * bufferQueue and isActive.
 */
package app.lens2;

public final class AudioRecordingBridge {
    public final AudioCapture mediaSource;
    public final AsyncAudioEncoder encoder;
    public final WorkScheduler sink;
    public final MediaLogger logger;

    public final TimeSource clock;
    public final RecorderSettings recorderSettings;

    public final SourceAdapter sourceAdapter;

    public boolean isActive;
    public final SemaphoreQueue bufferQueue;

    public AudioRecordingBridge(AudioCapture mediaSource, AsyncAudioEncoder encoder, LensScheduler sink, SystemTimeSource clock, RecorderSettings recorderSettings, MediaTransaction mediaTransaction) {
        // The transaction is only checked and used to tag the logger.
        Preconditions.checkParameter(mediaTransaction, "mediaTransaction");
        this.mediaSource = mediaSource;
        this.encoder = encoder;
        this.sink = sink;
        this.logger = new MediaLogger("AudioRecordingSourceToEncoderBridge", mediaTransaction);
        this.clock = clock;
        this.recorderSettings = recorderSettings;
        this.bufferQueue = new SemaphoreQueue();
        // Starts true at construction, and nothing in this class resets it.
        this.isActive = true;

        this.sourceAdapter = SourceAdapter.INSTANCE;
    }

    public final Settings2 startEncoding() {
        SampleStream samples = this.mediaSource.samples.onScheduler(this.sink);
        SampleHandler handler = new SampleHandler(this, 2);
        // Validates the constant capacity hint of 2 before the encoding is built.
        Checks.verifyPositive("capacityHint", 2);
        AbstractSemaphore encoding = new SampleEncoding(samples, handler, FlushMode.IMMEDIATE)
            .withCleanup(new CleanupRunnable(this, 11));
        Stream inputReady = (SubjectStream) this.encoder.inputReady.getValue();
        // The value read through getValue must not be null, or this check fails before any signal
        // chain is built.
        Preconditions.checkValue(inputReady, "encoder.onInputReadyObservable");
        InputReadySignal signal = inputReady
            .filter(new MultiFunction(3))
            .flatMapSignal(new SignalMapper(12));
        ActionDispatcher dispatcher = new ActionDispatcher(this, 28);
        // Combines the sample encoding and the input drain into the one Settings2 that is
        // returned.
        return Settings2.merge(encoding, new InputDrain(signal, dispatcher));
    }
}
