package moj.feature.login.numberverify;

/** Stand-in: the number screen's state (sign-in is not here): only the number typed so far. */
public abstract class NumberVerifyState {
    private NumberVerifyState() {
    }

    public static final class NumberEntered extends NumberVerifyState {
        public final String number;

        public NumberEntered(String number) {
            this.number = number;
        }
    }
}
