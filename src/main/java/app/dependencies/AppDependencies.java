package app.dependencies;

/** What the app hands its library components; the same as coredi.AppDependencies. */
public interface AppDependencies extends coredi.AppDependencies {
}
