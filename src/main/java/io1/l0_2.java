/*
 * An empty interface; it adds a type but no behaviour.
 */
package io1;

public interface l0_2 {
}
