package signin;

/** Stand-in: the Play services sign-in client's callbacks binder under a renamed name. */
public abstract class SignInCallbacksHandler extends io2.SignInCallbacksStub implements BaseSignInCallbacks {
}
