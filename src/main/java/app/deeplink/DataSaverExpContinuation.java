/*
 * Continuation for the suspending VideoUrlSelectionUtil.handleDataSaverExp, carrying its owner
 * plus the label, result, first, second and third fields between calls.
 */
package app.deeplink;

@yu0.e_2(c = "in.calvirio.sharechat.common.utils.VideoUrlSelectionUtil", f = "VideoUrlSelectionUtil.kt", l = {59, 207, 63, 66}, m = "handleDataSaverExp")
public final class DataSaverExpContinuation extends yu0.c_2 {
    public Object first;
    public int label;
    public Object result;
    public Object second;
    public Object third;
    public final VideoUrlSelectionUtil this$0;

    public DataSaverExpContinuation(VideoUrlSelectionUtil videoUrlSelectionUtil, wu0.d_2<? super DataSaverExpContinuation> continuation) {
        super((wu0.d_2) continuation);
        this.this$0 = videoUrlSelectionUtil;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Each resume stores the delivered value in result, sets the sign bit of label and
        // re-enters handleDataSaverExp with the owner and this same object.
        this.label |= Integer.MIN_VALUE;
        return VideoUrlSelectionUtil.handleDataSaverExp(this.this$0, this);
    }
}
