/*
 * Five retry modes, each pairing a value with a distinct type code from 0 to 4; ZERO and both
 * WITHOUT_PERSISTENCE modes share value 0, so only type tells them apart.
 */
package app.livestream.model4;

public enum RetryMode {
    ZERO(0, 0),
    ONE(1, 1),
    TWO(2, 2),
    ONE_WITHOUT_PERSISTENCE_AND_NO_RETRY(0, 3),
    ONE_WITHOUT_PERSISTENCE_AND_RETRY(0, 4);

    private final int value;
    private final int type;

    RetryMode(int value, int type) {
        this.value = value;
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public final int getValue() {
        return value;
    }
}
