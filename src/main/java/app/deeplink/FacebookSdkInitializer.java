/*
 * Coroutine body that, without suspending, calls db.z_2.k with the application held by
 * appLaunchUtil, then db.z_2.m, and returns Unit.
 */
package app.deeplink;

@yu0.e_2(c = "in.calvirio.sharechat.common.utils.AppLaunchUtil$initializeFacebookSdk$1", f = "AppLaunchUtil.kt", l = {}, m = "invokeSuspend")
public final class FacebookSdkInitializer extends yu0.i_2 implements ev0.p_2<Object, Object, Object> {
    public final AppLaunchUtil appLaunchUtil;

    public FacebookSdkInitializer(AppLaunchUtil appLaunchUtil, wu0.d_2<? super FacebookSdkInitializer> continuation) {
        super(2, (wu0.d_2) continuation);
        this.appLaunchUtil = appLaunchUtil;
    }

    @Override
    public final wu0.d_2<kotlin.Unit> create(Object obj, wu0.d_2<?> continuation) {
        // create ignores its first argument and only carries appLaunchUtil over to a new instance
        // with the given continuation.
        return (wu0.d_2<kotlin.Unit>) (wu0.d_2) new FacebookSdkInitializer(this.appLaunchUtil, (wu0.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create; a first argument that is not a
        // yx0.i0_2 throws ClassCastException.
        return ((FacebookSdkInitializer) (Object) create((yx0.i0_2) obj, (wu0.d_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xu0.a_2 coroutineSuspended = xu0.a_2.COROUTINE_SUSPENDED;
        sq.e_2.Z(obj);
        db.z_2.k(this.appLaunchUtil.application);
        db.z_2.m();
        return kotlin.Unit.INSTANCE;
    }
}
