/*
 * Adapts one captured object to several callback and stream-operator interfaces, with an integer
 * kind choosing which behaviour a call runs. Each interface method casts the captured target to
 * the type its kind expects. It then either updates the target, reads from it, or builds a new
 * state, event or stream from the target and the call's argument. Most mapping branches turn one
 * upstream value into a new immutable state or a derived stream, so the same class can be handed
 * to many map, switchMap and filter steps. A kind paired with a target of the wrong type fails
 * with a ClassCastException.
 */
package app.camera2;

import android.content.Context;
import android.view.View;

import com.looksery.sdk.Logger;
import com.looksery.sdk.listener.SerializedDataListener;
import com.belrorix.camerakit.R;
import com.belrorix.lenses.camera.textinput.DefaultTextInputView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.lens2.AbstractLensIdCommand;
import app.lens2.AbstractLensResult2;
import app.lens2.AbstractObserver;
import app.lens2.ActivateAction2;
import app.lens2.ActivatedEvent;
import app.lens2.ActiveState;
import app.lens2.Asset;
import app.lens2.AssetFetcher;
import app.lens2.AssetLoader;
import app.lens2.BackpressuredStream;
import app.lens2.BaseEmitter;
import app.lens2.BaseHandler2;
import app.lens2.BinaryFunction;
import app.lens2.CallResult;
import app.lens2.ClockedObservableSource;
import app.lens2.CollectionUtils2;
import app.lens2.Condition;
import app.lens2.Consumer2;
import app.lens2.ContentLambda;
import app.lens2.ContentState;
import app.lens2.CoreUtils;
import app.lens2.DefaultLensHelper;
import app.lens2.DefaultSettingsHolder;
import app.lens2.DefaultSingleton2;
import app.lens2.Defaults3;
import app.lens2.DelayScheduler;
import app.lens2.DelayedSource;
import app.lens2.DisposableLinks;
import app.lens2.EditorAction;
import app.lens2.EditorResult;
import app.lens2.EditsApplied;
import app.lens2.EditsEvent;
import app.lens2.EditsUpdated;
import app.lens2.EmitterSource;
import app.lens2.EmptyFlow;
import app.lens2.EmptyPolicy;
import app.lens2.EmptyPublisher;
import app.lens2.EventMarker;
import app.lens2.EventStream;
import app.lens2.ExplorerCtaSource;
import app.lens2.FirstFrameReadyEvent2;
import app.lens2.FlowSource;
import app.lens2.FrameSelected;
import app.lens2.Guards;
import app.lens2.IconItem;
import app.lens2.IconUpdater;
import app.lens2.IdleState3;
import app.lens2.Initiated;
import app.lens2.ItemSelected;
import app.lens2.ItemState;
import app.lens2.LazyOutputs;
import app.lens2.LazyOutputsNode;
import app.lens2.LensApplied;
import app.lens2.LensAssetLoader2;
import app.lens2.LensCodecs;
import app.lens2.LensConsumer;
import app.lens2.LensEventAdapter;
import app.lens2.LensEventBase3;
import app.lens2.LensEventBridge;
import app.lens2.LensFailure;
import app.lens2.LensId;
import app.lens2.LensKey;
import app.lens2.LensQuery;
import app.lens2.LensSessionHandler;
import app.lens2.LensTag2;
import app.lens2.LensTaskDispatcher;
import app.lens2.LensUtilsKt;
import app.lens2.ListItem;
import app.lens2.LogLevel2;
import app.lens2.MappedFlow;
import app.lens2.Mapper;
import app.lens2.NativeLogEntry;
import app.lens2.NoOpCache;
import app.lens2.NullChecks;
import app.lens2.OperatorSubscriber;
import app.lens2.OutputsHolder;
import app.lens2.OutputsHolder2;
import app.lens2.Pair2;
import app.lens2.PlaybackHost;
import app.lens2.PlaybackListener;
import app.lens2.PlaybackSession;
import app.lens2.PostMetadata;
import app.lens2.PromptEvent;
import app.lens2.RegistrationSource;
import app.lens2.RelayAction;
import app.lens2.ResetState;
import app.lens2.ResultConsumer2;
import app.lens2.ResultHandler;
import app.lens2.ScheduledSource;
import app.lens2.ServiceRegistry;
import app.lens2.SessionUpdated;
import app.lens2.SessionWriter;
import app.lens2.SetLiveStreamCameraDownloadIdUseCase;
import app.lens2.SharedEmpty;
import app.lens2.ShowFrameEvent;
import app.lens2.Signal;
import app.lens2.SourceArray;
import app.lens2.StateEvent;
import app.lens2.StateFlowBuilder;
import app.lens2.StreamTransformer;
import app.lens2.SubscribeOnOperator;
import app.lens2.TagResult;
import app.lens2.TaggedLensResult;
import app.lens2.TextCharsets;
import app.lens2.TimeoutObservable2;
import app.lens2.Trigger;
import app.lens2.UpdateChecksumUseCase;
import app.lens2.Utils;
import app.lens2.ValidFilter;
import app.lens2.VideoEditorComponentBuilder;
import app.lens2.VideoUri;
import app.lens2.ViewModelState;
import app.lens2.ViewStateMarker;
import app.lens2.VisibilityEvent;
import app.lens2.VisibleState3;
import app.lens2.WithMediasState;
import androidx.arch.core.util.Function;
import concurrent.PendingFuture;
import contexts.ContextHelper;
import deferred.DeferredLambda;
import executors.ExecutorHelper;
import futures.CallbackFutures;
import futureutils.FutureChains;

/**
 * Both fields are final and set only in the constructor, so one instance always runs the same
 * branch in each method it implements. Which methods make sense for a given kind depends on the
 * interface the caller uses it through.
 */
public final class LensStreamDispatcher implements CallbackFutures.Attacher, Function<Object, Object>, Mapper, EmitterSource, BinaryFunction, Condition, SerializedDataListener, LensConsumer {

    /**
     * Selects the branch in attachCancelPropagation, apply(Object), subscribe and accept3. The
     * two-argument apply, onSerializedDataUpdated and test ignore it.
     */
    public final int kind;
    /**
     * The captured object, which each branch casts to its own type; for example, kind 7 treats it
     * as an UpdateChecksumUseCase and kind 17 as the tag String.
     */
    public final Object target;

    public LensStreamDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns a label describing the attached operation. The real work is handing the completer to
     * the target so the caller's future can be finished later.
     */
    @Override
    public final Object attachCancelPropagation(CallbackFutures.Completion completer) {
        switch (this.kind) {
            case 1:
                final androidx.camera.core.ProcessingImageReader reader = (androidx.camera.core.ProcessingImageReader) this.target;
                Object obj = reader.mLock;
                // Writing the completer while holding the reader's mLock pairs with any access to
                // mCloseCompleter under that same lock, so another thread sees the value that was
                // set.
                synchronized (obj) {
                    reader.mCloseCompleter = completer;
                }
                return "ProcessingImageReader-close";
            default:
                PendingFuture pendingFuture = (PendingFuture) this.target;
                // The pending future's outcome is forwarded unchanged, through the identity
                // transform, into the completer, with the callback run on the direct executor.
                FutureChains.propagateTransform(false, pendingFuture, FutureChains.IDENTITY, completer, ExecutorHelper.directExecutor());
                return "nonCancellationPropagating[" + pendingFuture + "]";
        }
    }

    /**
     * Reducer from the current state and an event to the next state. Worked example: starting at
     * DefaultSettingsHolder, a NoOpCache event gives SharedEmpty, a second NoOpCache gives
     * ActiveState, and a DefaultLensHelper event then keeps ActiveState.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        OutputsHolder outputsHolder = (OutputsHolder) this.target;
        BaseEmitter state = (BaseEmitter) obj;
        StateEvent event = (StateEvent) obj2;
        NullChecks.checkNotNullParameter(outputsHolder, "this$0");
        Objects.toString(state);
        Objects.toString(event);
        // On a DefaultLensHelper event, SharedEmpty and DefaultSettingsHolder both collapse to
        // DefaultSettingsHolder, ActiveState is kept, and any other state becomes ResetState.
        if (NullChecks.areEqual(event, DefaultLensHelper.INSTANCE)) {
            NullChecks.checkNotNullExpressionValue(state, "state");
            if (state instanceof SharedEmpty ? true : NullChecks.areEqual(state, DefaultSettingsHolder.INSTANCE)) {
                state = DefaultSettingsHolder.INSTANCE;
            } else if (state instanceof ActiveState) {
                state = ActiveState.INSTANCE;
            } else {
                state = ResetState.INSTANCE;
            }
        } else {
            NoOpCache noOpCache = NoOpCache.instance;
            // NoOpCache advances DefaultSettingsHolder to SharedEmpty and SharedEmpty to
            // ActiveState. With any other state, the event falls through to the checks below.
            if (event == noOpCache && NullChecks.areEqual(state, DefaultSettingsHolder.INSTANCE)) {
                state = SharedEmpty.INSTANCE;
            } else if (event == noOpCache && NullChecks.areEqual(state, SharedEmpty.INSTANCE)) {
                state = ActiveState.INSTANCE;
            } else if (NullChecks.areEqual(event, DefaultSingleton2.INSTANCE)) {
                NullChecks.checkNotNullExpressionValue(state, "state");
                if (state instanceof SharedEmpty) {
                    state = SharedEmpty.INSTANCE;
                } else if (state instanceof ActiveState) {
                    state = EmptyPolicy.instance;
                }
            } else {
                // Any remaining event keeps ActiveState and resets every other state to
                // ResetState.
                ActiveState activeState = ActiveState.INSTANCE;
                if (NullChecks.areEqual(state, activeState)) {
                    state = activeState;
                } else {
                    state = ResetState.INSTANCE;
                }
            }
        }
        return state;
    }

    /**
     * One-argument mapping in which the argument is the upstream value. Kinds 20, 22 and 23 do not
     * use it at all.
     */
    @Override
    public final Object apply(Object obj) {
        // Search index for the log-level lookup in the default branch, starting at 0.
        int i = 0;
        switch (this.kind) {
            case 3:
                Context context = (Context) this.target;
                androidx.camera.core.CameraX cameraX = (androidx.camera.core.CameraX) obj;
                androidx.camera.lifecycle.ProcessCameraProvider provider = androidx.camera.lifecycle.ProcessCameraProvider.sAppInstance;
                // Installs the given CameraX into the shared provider instance and returns that
                // same provider, so the caller gets the singleton rather than a new object.
                provider.mCameraX = cameraX;
                ContextHelper.getApplicationContext(context);
                return provider;
            case 4:
                PostMetadata postMetadata = (PostMetadata) this.target;
                Boolean bool = (Boolean) obj;
                // Only WithMediasState carries the flag. It is rebuilt with every other field
                // copied and the boolean argument as the last constructor value; for example, true
                // yields the same medias, spinner, selection and edit-button flag with that last
                // flag set to true. Other states pass through untouched.
                if (postMetadata instanceof WithMediasState) {
                    WithMediasState withMediasState = (WithMediasState) postMetadata;
                    NullChecks.checkNotNullExpressionValue(bool, "show");
                    boolean booleanValue = bool;
                    List list = withMediasState.medias;
                    boolean z = withMediasState.showLoadingSpinner;
                    LensKey lensKey = withMediasState.selectedId;
                    boolean z2 = withMediasState.showEditButtonForSelectedMedia;
                    NullChecks.checkNotNullParameter(list, "medias");
                    NullChecks.checkNotNullParameter(lensKey, "selectedId");
                    return new WithMediasState(list, z, lensKey, z2, booleanValue);
                }
                return postMetadata;
            case 5:
                StreamTransformer streamTransformer = (StreamTransformer) this.target;
                Trigger trigger = (Trigger) obj;
                NullChecks.checkNotNullParameter(streamTransformer, "this$0");
                // Each trigger records a PromptEvent with the analytics handler and returns the
                // shared EmptyPublisher instance rather than a stream built from the trigger.
                streamTransformer.analyticsEventHandler.handle(PromptEvent.INSTANCE);
                return EmptyPublisher.instance;
            case 6:
                LensSessionHandler lensSessionHandler = (LensSessionHandler) this.target;
                AbstractLensIdCommand firstFrameReadyEvent2 = (FirstFrameReadyEvent2) obj;
                NullChecks.checkNotNullParameter(lensSessionHandler, "this$0");
                // Loads the lens whose id the first-frame event carries from the main repository,
                // and wraps that load in a StateFlowBuilder.
                return new StateFlowBuilder(LensUtilsKt.loadLens(lensSessionHandler.mainLensRepository, firstFrameReadyEvent2.lensId), new androidx.camera.core.l0_2(3));
            case 7:
                final UpdateChecksumUseCase updateChecksumUseCase = (UpdateChecksumUseCase) this.target;
                Asset asset = (Asset) obj;
                NullChecks.checkNotNullParameter(updateChecksumUseCase, "this$0");
                EventMarker assetSource = updateChecksumUseCase.assetSource;
                NullChecks.checkNotNullExpressionValue(asset, "asset");
                // The asset source is cast to AssetFetcher to fetch this asset. The result is
                // wrapped with a LensTaskDispatcher that captures both the use case and the asset.
                OperatorSubscriber m = ((AssetFetcher) assetSource).fetch(asset);
                return new SubscribeOnOperator(m, new LensTaskDispatcher(updateChecksumUseCase, 1, asset));
            case 9:
                final IconUpdater iconUpdater = (IconUpdater) this.target;
                AbstractObserver abstractObserver = (AbstractObserver) obj;
                NullChecks.checkNotNullParameter(iconUpdater, "this$0");
                // Non-visible states, and visible states that contain no IconItem, are returned as
                // they are.
                if (!(abstractObserver instanceof VisibleState3)) {
                    return abstractObserver;
                }
                VisibleState3 visibleState3 = (VisibleState3) abstractObserver;
                Iterator it = visibleState3.items.iterator();
                // Linear scan for the first IconItem, leaving i3 at its index, or at -1 when the
                // iterator runs out. For items [A, icon, B] the scan stops at 1.
                int i3 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i3 = -1;
                        break;
                    }
                    if (((ListItem) it.next()) instanceof IconItem) {
                        break;
                    }
                    i3++;
                }
                if (i3 <= -1) {
                    return abstractObserver;
                }
                IconItem iconItem = (IconItem) visibleState3.items.get(i3);
                // Uses the placeholder icon while the selection is on the placeholder and the
                // default icon otherwise, reading that loader's current value.
                VideoUri videoUri = (VideoUri) (visibleState3.isSelectionOnPlaceholder() ? iconUpdater.placeholderIcon : (AssetLoader) iconUpdater.defaultIcon).value();
                boolean flagB = iconItem.selected;
                boolean flagC = iconItem.enabled;
                NullChecks.checkNotNullParameter(videoUri, "iconUri");
                IconItem iconItem2 = new IconItem(flagB, flagC, videoUri);
                List list2 = visibleState3.items;
                NullChecks.checkNotNullParameter(list2, "<this>");
                // The item list is copied before the replacement, so the original state's list is
                // not modified. Only the icon URI changes, while the selected and enabled flags
                // are carried over.
                ArrayList arrayList = new ArrayList(list2);
                arrayList.set(i3, iconItem2);
                return VisibleState3.copy(visibleState3, arrayList, 0, false, null, 253);
            case 11:
                final DelayedSource delayedSource = (DelayedSource) this.target;
                BackpressuredStream smallIntHolder = (BackpressuredStream) obj;
                NullChecks.checkNotNullParameter(delayedSource, "this$0");
                final long j = delayedSource.delay;
                final TimeUnit timeUnit = delayedSource.unit;
                final DelayScheduler scheduler = delayedSource.schedulerProvider.scheduler();
                final int i4 = BackpressuredStream.BUFFER_SIZE;
                Objects.requireNonNull(timeUnit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // The timer delay is clamped at zero, so a negative delay such as -5 behaves like
                // 0.
                TimeoutObservable2 timeoutObservable2 = new TimeoutObservable2(Math.max(0L, j), timeUnit, scheduler);
                MappedFlow mappedFlow = new MappedFlow(timeoutObservable2, new PinnedComment(12));
                Objects.requireNonNull(smallIntHolder, "other is null");
                // The timer branch, combined with the stream through ResultHandler, and the stream
                // itself are put into one SourceArray and merged into a single stream.
                final SourceArray sourceArray = new SourceArray(new FlowSource[]{new ResultHandler(mappedFlow, smallIntHolder), smallIntHolder}, 0);
                return sourceArray.mergeAll(LensCodecs.passthrough, 2, BackpressuredStream.BUFFER_SIZE);
            case 12:
                final EditorAction updateVideoEditorStateUseCase = (EditorAction) obj;
                NullChecks.checkNotNullParameter((ViewModelState) this.target, "this$0");
                // Only LensEventBase3 actions produce output. The loader's values must pass
                // ValidFilter, consecutive duplicates are dropped, and each new value switches to
                // a fresh inner stream. Every other action maps to EmptyFlow.
                return updateVideoEditorStateUseCase instanceof LensEventBase3 ? ((ViewModelState) this.target).loader.filter(ValidFilter.INSTANCE).distinctUntilChanged().switchMap(new CommentConfig((ViewModelState) this.target, 5)) : EmptyFlow.INSTANCE;
            case 13:
                final LensAssetLoader2 lensAssetLoader2 = (LensAssetLoader2) this.target;
                final VisibilityEvent closeItemUseCase = (VisibilityEvent) obj;
                NullChecks.checkNotNullParameter(lensAssetLoader2, "this$0");
                NullChecks.checkNotNullExpressionValue(closeItemUseCase, "descriptor");
                // Pairs the descriptor with a new use case built from its lens id and source, so
                // the next step receives both.
                final SetLiveStreamCameraDownloadIdUseCase setLiveStreamCameraDownloadIdUseCase = new SetLiveStreamCameraDownloadIdUseCase(closeItemUseCase.lensId, closeItemUseCase.source);
                return new Pair2(closeItemUseCase, setLiveStreamCameraDownloadIdUseCase);
            case 14:
                final LazyOutputsNode lazyOutputsNode = (LazyOutputsNode) this.target;
                ServiceRegistry serviceRegistry = (ServiceRegistry) obj;
                NullChecks.checkNotNullParameter(lazyOutputsNode, "this$0");
                // Only Initiated session events pass. Each one switches to a stream built from the
                // registry and this node, and results are observed on the node's qualified
                // scheduler.
                return serviceRegistry.session().events().ofType(Initiated.class).switchMap(new MultiplexedLambda(serviceRegistry, 4, lazyOutputsNode)).observeOn(lazyOutputsNode.qualifiedSchedulers.scheduler());
            case 17:
                String str = (String) this.target;
                AbstractLensResult2 abstractLensResult2 = (AbstractLensResult2) obj;
                NullChecks.checkNotNullParameter(str, "$tag");
                // Re-tags the result with the captured tag. TaggedLensResult and LensTag2 keep
                // their lens id, IdleState3 keeps its active flag, TagResult carries only the tag,
                // and any other subtype throws LensFailure.
                if (abstractLensResult2 instanceof TaggedLensResult) {
                    NullChecks.checkNotNullExpressionValue(abstractLensResult2, "it");
                    NullChecks.checkNotNullParameter(((TaggedLensResult) abstractLensResult2).lensId, "lensId");
                    return new TaggedLensResult(((TaggedLensResult) abstractLensResult2).lensId, str);
                }
                if (abstractLensResult2 instanceof IdleState3) {
                    NullChecks.checkNotNullExpressionValue(abstractLensResult2, "it");
                    return new IdleState3(str, ((IdleState3) abstractLensResult2).active);
                }
                if (abstractLensResult2 instanceof TagResult) {
                    return new TagResult(str);
                }
                if (abstractLensResult2 instanceof LensTag2) {
                    NullChecks.checkNotNullExpressionValue(abstractLensResult2, "it");
                    NullChecks.checkNotNullParameter(((LensTag2) abstractLensResult2).lensId, "lensId");
                    return new LensTag2(((LensTag2) abstractLensResult2).lensId, str);
                }
                throw new LensFailure();
            case 18:
                LazyOutputs lazyOutputs = (LazyOutputs) this.target;
                List list3 = (List) obj;
                NullChecks.checkNotNullParameter(lazyOutputs, "this$0");
                NullChecks.checkNotNullExpressionValue(list3, "lenses");
                // The lens list is converted by CollectionUtils2.toList before the mixer combines
                // it into one EventStream, which is then mapped.
                EventStream b = (EventStream) lazyOutputs.mixer.apply(CollectionUtils2.toList(list3));
                return b.map(new androidx.camera.core.a0_2(28));
            case 19:
                ScheduledSource scheduledSource = (ScheduledSource) this.target;
                BaseHandler2 baseHandler2 = (BaseHandler2) obj;
                NullChecks.checkNotNullParameter(scheduledSource, "this$0");
                // For an ActivateAction2, the stream first emits an ActivatedEvent made from the
                // action's lens id, text, title and description. It then emits the LensApplied
                // values mapped for this action, each also relayed to the subject. Any other
                // handler gives Defaults3.EMPTY.
                return baseHandler2 instanceof ActivateAction2 ? Guards.share(scheduledSource.store.ofType(LensApplied.class).map(new CommentConfig(baseHandler2, 11)).doOnNext(new RelayAction(scheduledSource.subject, 0))).startWith(new ActivatedEvent(((ActivateAction2) baseHandler2).lensId, ((ActivateAction2) baseHandler2).text, ((ActivateAction2) baseHandler2).title, ((ActivateAction2) baseHandler2).description)) : Defaults3.EMPTY;
            case 20:
                AssetLoader itemLoader = (AssetLoader) this.target;
                Signal signal = (Signal) obj;
                // The signal only triggers a read: the current item state is taken from the loader
                // at that moment, and its model is wrapped in ItemSelected.
                ItemState itemState = (ItemState) itemLoader.value();
                return new ItemSelected(itemState.model);
            case 22:
                ExplorerCtaSource explorerCtaSource = (ExplorerCtaSource) this.target;
                NullChecks.checkNotNullParameter(explorerCtaSource, "this$0");
                LensId lensId = explorerCtaSource.lensId;
                // Builds an activation action for the source's lens using the localized CTA text,
                // title and description.
                String string = explorerCtaSource.context.getString(R.string.explorer_cta_text);
                NullChecks.checkNotNullExpressionValue(string, "context.getString(R.string.explorer_cta_text)");
                String string2 = explorerCtaSource.context.getString(R.string.explorer_cta_title);
                NullChecks.checkNotNullExpressionValue(string2, "context.getString(R.string.explorer_cta_title)");
                String string3 = explorerCtaSource.context.getString(R.string.explorer_cta_description);
                NullChecks.checkNotNullExpressionValue(string3, "context.getString(R.stri\u2026explorer_cta_description)");
                return new ActivateAction2(lensId, string, string2, string3);
            case 23:
                View view = (DefaultTextInputView) this.target;
                Signal signal2 = (Signal) obj;
                // Snapshot of the text input view's bounds at signal time, using Android's
                // parent-relative left, top, right and bottom.
                return new Rectangle(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            case 24:
                VideoEditorComponentBuilder videoEditorComponentBuilder = (VideoEditorComponentBuilder) this.target;
                EditorResult videoEditorResult = (EditorResult) obj;
                NullChecks.checkNotNullParameter(videoEditorComponentBuilder, "this$0");
                NullChecks.checkNotNullExpressionValue(videoEditorResult, "result");
                // EditsApplied and EditsUpdated map to the same EditsEvent shape: the transformed
                // media plus start, end, rotation and muted. FrameSelected maps to a
                // ShowFrameEvent with its position, and any other result gives EmptyPublisher.
                return videoEditorResult instanceof EditsApplied ? EventStream.just(new EditsEvent((VideoUri) videoEditorComponentBuilder.mediaTransform.apply(((EditsApplied) videoEditorResult).media), ((EditsApplied) videoEditorResult).edits.start, ((EditsApplied) videoEditorResult).edits.end, ((EditsApplied) videoEditorResult).edits.rotation, ((EditsApplied) videoEditorResult).edits.muted)) : videoEditorResult instanceof EditsUpdated ? EventStream.just(new EditsEvent((VideoUri) videoEditorComponentBuilder.mediaTransform.apply(((EditsUpdated) videoEditorResult).media), ((EditsUpdated) videoEditorResult).edits.start, ((EditsUpdated) videoEditorResult).edits.end, ((EditsUpdated) videoEditorResult).edits.rotation, ((EditsUpdated) videoEditorResult).edits.muted)) : videoEditorResult instanceof FrameSelected ? EventStream.just(new ShowFrameEvent((VideoUri) videoEditorComponentBuilder.mediaTransform.apply(((FrameSelected) videoEditorResult).media), ((FrameSelected) videoEditorResult).position)) : EmptyPublisher.instance;
            case 25:
                final OutputsHolder2 outputsHolder2 = (OutputsHolder2) this.target;
                Boolean bool2 = (Boolean) obj;
                NullChecks.checkNotNullParameter(outputsHolder2, "this$0");
                NullChecks.checkNotNullExpressionValue(bool2, "censoredPromptEnabled");
                // While censoredPromptEnabled is true, the lens core results are switched into. A
                // false value maps to EmptyPublisher.
                return bool2.booleanValue() ? ((EventStream) outputsHolder2.lensCoreResults.getValue()).switchMap(new CommentConfig(outputsHolder2, 16)) : EmptyPublisher.instance;
            case 26:
                LensEventBridge lensEventBridge = (LensEventBridge) this.target;
                LensEventAdapter lensEventAdapter = (LensEventAdapter) obj;
                NullChecks.checkNotNullParameter(lensEventBridge, "this$0");
                // Builds a backpressured stream from a deferred emitter over the bridge and the
                // adapter, using the LATEST overflow mode.
                return BackpressuredStream.create(new DeferredLambda(lensEventBridge, 8, lensEventAdapter), OverflowMode.LATEST);
            // Every kind not listed above lands here. This branch converts a log level and message
            // pair into a NativeLogEntry stamped with the clock's time in milliseconds.
            default:
                ClockedObservableSource clockedObservableSource = (ClockedObservableSource) this.target;
                Pair2 pair2 = (Pair2) obj;
                NullChecks.checkNotNullParameter(clockedObservableSource, "this$0");
                Logger.LogLevel logLevel = (Logger.LogLevel) pair2.first;
                String str2 = (String) pair2.second;
                Utils companion = LogLevel2.Companion;
                String levelName = logLevel.name();
                companion.getClass();
                NullChecks.checkNotNullParameter(levelName, "name");
                LogLevel2[] levels = LogLevel2.values();
                int length = levels.length;
                LogLevel2 match;
                // Look up the level with the same name; unknown names fall back to DEBUG
                do {
                    // match is assigned before the name test, so leaving the loop through the
                    // while condition means match holds the found level. Only running out of
                    // entries leaves match null.
                    if (i >= length) {
                        match = null;
                        break;
                    }
                    match = levels[i];
                    i++;
                } while (!NullChecks.areEqual(match.name(), levelName));
                LogLevel2 resolved = match == null ? LogLevel2.DEBUG : match;
                long timestamp = clockedObservableSource.clock.now(TimeUnit.MILLISECONDS);
                return new NativeLogEntry(timestamp, resolved, str2);
        }
    }

    /**
     * Kind 8 emits the captured content state and then sets a cancellation on the emitter. Every
     * other kind registers with a registry and links the returned resource to the emitter.
     */
    @Override
    public final void subscribe(final ViewStateMarker emitter) {
        switch (this.kind) {
            case 8:
                final ContentState contentState = (ContentState) this.target;
                ResultConsumer2 resultConsumer2 = (ResultConsumer2) emitter;
                // The value is emitted before the cancellation action is set, so the action is
                // attached only after the single emission.
                resultConsumer2.emit(contentState);
                resultConsumer2.setCancellation(new ContentLambda(contentState, 0));
                break;
            default:
                final RegistrationSource registrationSource = (RegistrationSource) this.target;
                NullChecks.checkNotNullParameter(registrationSource, "this$0");
                // Registration happens once per subscription. The result is wrapped as a closeable
                // resource and attached to this subscriber's emitter.
                CallResult callResult = CoreUtils.asCloseableResource(registrationSource.registry.register(registrationSource));
                DisposableLinks.attach((ResultConsumer2) emitter, callResult);
                break;
        }
    }

    @Override
    public final void onSerializedDataUpdated(String str) {
        SessionWriter sessionWriter = (SessionWriter) this.target;
        NullChecks.checkNotNullParameter(sessionWriter, "this$0");
        Consumer2 consumer2 = sessionWriter.sink;
        NullChecks.checkNotNullExpressionValue(str, "session");
        // UTF-8 encoding means a non-ASCII character such as é takes two bytes, so the array can
        // be longer than the string.
        byte[] session = str.getBytes(TextCharsets.UTF_8);
        NullChecks.checkNotNullExpressionValue(session, "this as java.lang.String).getBytes(charset)");
        // Every update sends a new SessionUpdated, with the session's bytes, to the sink.
        consumer2.accept(new SessionUpdated(session));
    }

    /**
     * Kind 27 pushes the session's current state value to the listener. Every other kind pushes
     * the host's current player.
     */
    @Override
    public final void accept3(Object obj) {
        switch (this.kind) {
            case 27:
                PlaybackSession playbackSession = (PlaybackSession) this.target;
                PlaybackListener playbackListener = (PlaybackListener) obj;
                int i = PlaybackHost.DEFAULT_MODE;
                playbackListener.onStateChanged(playbackSession.state.value);
                break;
            default:
                PlaybackHost playbackHost = (PlaybackHost) this.target;
                ((PlaybackListener) obj).onPlayerChanged(playbackHost.player);
                break;
        }
    }

    /**
     * Accepts a command only when its lens id equals the captured query's lens id, which narrows a
     * stream to one lens.
     */
    @Override
    public final boolean test(Object obj) {
        LensQuery lensQuery = (LensQuery) this.target;
        AbstractLensIdCommand abstractLensIdCommand = (AbstractLensIdCommand) obj;
        NullChecks.checkNotNullParameter(lensQuery, "$result");
        return NullChecks.areEqual(lensQuery.lensId(), abstractLensIdCommand.lensId);
    }
}
