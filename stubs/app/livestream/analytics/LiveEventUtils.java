package app.livestream.analytics;

/** Stand-in: the data-class hashCode outline of {@link unnamed.SurveyHelper} under another minified name. */
public final class LiveEventUtils extends unnamed.SurveyHelper {
    private LiveEventUtils() {
    }

    public static int combineHash(Object value, int hash, int factor) {
        return hashCombine(value, hash, factor);
    }
}
