package adoptout.dialog;

/** Told of the ad opt-out sheet's own events. */
public interface AdOptOutCallback {
}
