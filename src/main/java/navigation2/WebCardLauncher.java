/*
 * An empty class: it holds no state and declares no methods.
 */
package navigation2;

public class WebCardLauncher {
}
