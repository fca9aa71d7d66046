package hiltlifecycle;

/** Stand-in: Hilt's DefaultViewModelFactories under another renamed name; the fullest is u10's. */
public final class DefaultViewModelFactories extends u10.DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }
}
