/*
 * Immutable bundle that names an A/B value: the feature it belongs to, the study and variable
 * names, and the typed ConfigurationKey, all kept as passed with no checks.
 */
package app.lens2;

/** An A/B study's configuration key: feature, study, variable and the typed key. */
public final class DynamicAbConfigKey {
    public final Feature feature;
    public final String studyName;
    public final String variable;
    public final ConfigurationKey key;

    public DynamicAbConfigKey(Feature feature, String studyName, String variable, ConfigurationKey key) {
        this.feature = feature;
        this.studyName = studyName;
        this.variable = variable;
        this.key = key;
    }
}
