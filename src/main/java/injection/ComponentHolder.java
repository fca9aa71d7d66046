package injection;

import dagger.hilt.internal.GeneratedComponentManager;

/** An application that holds the app component, which Hilt's runtime asks for. */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
