package app.auth;

/**
 * Stand-in: the Facebook SDK's settings holder under a minified name. The SDK is not here; the
 * application id is whatever the app sets, none until then.
 */
public final class BattleReminderSource {
    private static volatile String applicationId;

    private BattleReminderSource() {
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }
}
