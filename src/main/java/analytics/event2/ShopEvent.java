/*
 * Holds only an event name. The constructor accepts thirteen more detail arguments and a mask, but
 * keeps none of them.
 */
package analytics.event2;

/** An event of a shop page, known by its name. */
public final class ShopEvent {
    public final String eventName;

    /** Called as the Kotlin default-arguments constructor: the shop's thirteen details are left out (mask). */
    public ShopEvent(String eventName, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7,
                     Object a8, Object a9, Object a10, Object a11, Object a12, Object a13, int mask) {
        this.eventName = eventName;
    }
}
