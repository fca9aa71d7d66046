/*
 * Maps each LogLevel ordinal to a switch case number, ERROR 1 through USER 5; any other level
 * keeps 0.
 */
package app.lens2;

public abstract class LogLevelSwitchMap {
    public static final int[] $SwitchMap$app$lens2$LogLevel;

    static {
        int[] ordinals = new int[LogLevel.values().length];
        ordinals[LogLevel.ERROR.ordinal()] = 1;
        ordinals[LogLevel.WARNING.ordinal()] = 2;
        ordinals[LogLevel.INFO.ordinal()] = 3;
        ordinals[LogLevel.DEBUG.ordinal()] = 4;
        ordinals[LogLevel.USER.ordinal()] = 5;
        $SwitchMap$app$lens2$LogLevel = ordinals;
    }
}
