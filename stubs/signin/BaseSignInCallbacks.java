package signin;

/** Stand-in: Play services' sign-in callbacks under a renamed name. */
public interface BaseSignInCallbacks {
    void onSignInResponse(SignInResponse response);
}
