/*
 * Abstract subclass of BaseAction that adds no members of its own.
 */
package app.lens2;

public abstract class MessageBase4 extends BaseAction {
}
