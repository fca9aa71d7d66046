package adoptout;

/** A screen that hosts the ad opt-out sheet and hears its choices. */
public interface AdOptOutListener {
}
