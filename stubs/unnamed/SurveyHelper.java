package unnamed;

/** Stand-in: a minified outline of Kotlin's data-class hashCode step, (hash + value's hash) times the factor. */
public class SurveyHelper {
    protected SurveyHelper() {
    }

    public static int hashCombine(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
