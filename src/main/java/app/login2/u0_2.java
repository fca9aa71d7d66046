/*
 * Declares an empty interface; implementers gain no methods from it.
 */
package app.login2;

public interface u0_2 {
}
