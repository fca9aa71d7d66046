/*
 * Stateless singleton action; INSTANCE is its only value.
 */
package app.lens2;

/** The carousel's default action. */
public final class DefaultAction extends CarouselAction {
    public static final DefaultAction INSTANCE = new DefaultAction();

    private DefaultAction() {
    }
}
