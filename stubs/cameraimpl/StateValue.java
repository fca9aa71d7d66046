package cameraimpl;

/** Stand-in: a CameraX camera state value under a renamed name. */
public class StateValue {
}
