/*
 * Continuation object for the suspend function awaitChannelUpOrCancel: it keeps a
 * ChannelSelectResult in L$0, a state counter in label and the value it is resumed with in result.
 */
package app.livestream.viewmodel;

import app.coroutines.ChannelSelectResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "moj.feature.live_stream_presentation.ui.base.LiveStreamTapGestureDetectorKt", f = "LiveStreamTapGestureDetector.kt", l = {252,
        254}, m = "awaitChannelUpOrCancel")
public final class AwaitChannelUpOrCancelContinuation extends ContinuationImpl {
    public ChannelSelectResult L$0;
    public Object result;
    public int label;

    public AwaitChannelUpOrCancelContinuation(Continuation<? super AwaitChannelUpOrCancelContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resumption the incoming value is stored and the sign bit of label is set with its
        // lower bits kept, then awaitChannelUpOrCancel is entered again with a null first argument
        // and this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LiveStreamTapGestureDetectorKt.awaitChannelUpOrCancel(null, this);
    }
}
