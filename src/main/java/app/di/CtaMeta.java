package app.di;

/** A module of the fragment component that binds nothing of its own. */
@dagger.Module
public interface CtaMeta {
}
