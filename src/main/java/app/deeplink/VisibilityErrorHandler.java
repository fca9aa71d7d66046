/*
 * Three-argument lambda taking a flow collector, a throwable and a continuation. Each invoke
 * stores the first two on a new instance and runs the body at once, which passes them with false
 * to u01.q_2.y and returns Unit without suspending.
 */
package app.deeplink;

@yu0.e_2(c = "in.calvirio.sharechat.common.utils.VideoPlayerUtil$changePlayerStateWithAppVisibilityChange$2", f = "VideoPlayerUtil.kt", l = {}, m = "invokeSuspend")
public final class VisibilityErrorHandler extends yu0.i_2 implements ev0.q_2<Object, Object, Object, Object> {
    public by0.i_2 collector;
    public Throwable throwable;

    public VisibilityErrorHandler(wu0.d_2<? super VisibilityErrorHandler> continuation) {
        super(3, (wu0.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        by0.i_2 flowCollector = (by0.i_2) obj;
        Throwable th = (Throwable) obj2;
        wu0.d_2 continuation = (wu0.d_2) obj3;
        VisibilityErrorHandler visibilityErrorHandler = new VisibilityErrorHandler(continuation);
        visibilityErrorHandler.collector = flowCollector;
        visibilityErrorHandler.throwable = th;
        return visibilityErrorHandler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xu0.a_2 coroutineSuspended = xu0.a_2.COROUTINE_SUSPENDED;
        sq.e_2.Z(obj);
        // The throwable is not rethrown here; what becomes of it is left to u01.q_2.y.
        u01.q_2.y(this.collector, this.throwable, false);
        return kotlin.Unit.INSTANCE;
    }
}
