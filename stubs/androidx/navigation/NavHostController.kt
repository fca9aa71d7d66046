// Stand-in: navigation-compose's NavHost and its controller (navigation is not served): routes and
// their content, a back stack of entries, and navigate/pop; the content of the entry on top runs
// (over the composer given), its listener hears each change, nothing is drawn.
package androidx.navigation

import compose.runtime.Composer

class NavHostController(private val composer: Composer? = null) {
    private val destinations = LinkedHashMap<String, (NavBackStackEntry, Composer, Int) -> Any?>()
    val backStack = ArrayDeque<NavBackStackEntry>()
    private var onChange: Runnable? = null

    val currentRoute: String? get() = backStack.lastOrNull()?.route

    val currentBackStackEntry: NavBackStackEntry? get() = backStack.lastOrNull()

    fun setOnChange(listener: Runnable) {
        onChange = listener
    }

    /** NavGraphBuilder.composable(route) { ... } */
    fun composable(route: String, content: (NavBackStackEntry, Composer, Int) -> Any?) {
        destinations[route] = content
    }

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
        val options = NavOptionsBuilder().apply(builder)
        options.popUpToRoute?.let { target ->
            while (backStack.isNotEmpty() && backStack.last().route != target) backStack.removeLast()
            if (options.popUpToInclusive && backStack.isNotEmpty()) backStack.removeLast()
        }
        // launchSingleTop is ignored, so the route is always pushed, unlike navigation, which
        // reuses the top entry when it already shows that route.
        navigate(NavBackStackEntry(route))
    }

    fun navigate(entry: NavBackStackEntry) = show(entry)

    /** Pops the entry on top and shows the one under it: false when there is none. */
    fun popBackStack(): Boolean {
        if (backStack.size < 2) return false
        backStack.removeLast()
        show(backStack.removeLast())
        return true
    }

    private fun show(entry: NavBackStackEntry) {
        backStack.addLast(entry)
        composer?.let { destinations[entry.route]?.invoke(entry, it, 0) }
        onChange?.run()
    }
}
