/*
 * Lookup table from kl0_2 constant ordinals to the case numbers 1 to 7 that an enum switch
 * dispatches on. Each entry is set in its own try, so if a constant is missing at run time, only
 * that entry stays 0 and the rest still load.
 */
package app.lens2;

public abstract class MessageTypeSwitchMap9 {

    /**
     * Sized by all current constants; entries never set stay 0, which matches no case.
     */
    public static final int[] $SwitchMap$qz$kl0_2 = new int[kl0_2.values().length];

    static {
        try {
            $SwitchMap$qz$kl0_2[kl0_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$qz$kl0_2[kl0_2.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$qz$kl0_2[kl0_2.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$qz$kl0_2[kl0_2.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$qz$kl0_2[kl0_2.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$qz$kl0_2[kl0_2.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$qz$kl0_2[kl0_2.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
