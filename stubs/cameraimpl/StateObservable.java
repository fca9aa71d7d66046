package cameraimpl;

/** Stand-in: CameraX's state observable under a renamed name; keeps the state it was last updated with. */
public class StateObservable {
    public volatile StateValue value;

    public void update(StateValue value) {
        // No observer is told here, unlike CameraX's StateObservable, which notifies its observers
        // of each update.
        this.value = value;
    }
}
