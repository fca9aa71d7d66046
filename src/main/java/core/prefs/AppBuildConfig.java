/*
 * Declares an empty class with no fields or methods, so it carries only its type.
 */
package core.prefs;

public class AppBuildConfig {
}
