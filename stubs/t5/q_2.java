package t5;

import androidx.navigation.NavHostController;

/** Stand-in: navigation's NavGraphBuilder under a minified name; its destinations go to the host it builds. */
public final class q_2 {
    public final NavHostController host;

    public q_2(NavHostController host) {
        this.host = host;
    }
}
