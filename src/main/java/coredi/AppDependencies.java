/*
 * Declares an empty interface; implementing it adds nothing but the type.
 */
package coredi;

public interface AppDependencies {
}
