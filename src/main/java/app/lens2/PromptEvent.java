/*
 * A singleton event: the private constructor keeps INSTANCE as the only object, and toString names
 * it.
 */
package app.lens2;

/** The analytics event of a shown lens prompt. */
public final class PromptEvent {
    public static final PromptEvent INSTANCE = new PromptEvent();

    private PromptEvent() {
    }

    @Override
    public String toString() {
        return "PromptEvent";
    }
}
