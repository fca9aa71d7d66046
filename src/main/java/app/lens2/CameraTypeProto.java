/*
 * Maps each camera-type constant to its wire number; getNumber returns it and throws
 * IllegalArgumentException for UNRECOGNIZED, so its -1 is never handed out.
 */
package app.lens2;

/** A lens message's enum field; UNRECOGNIZED stands for a number this build doesn't know. */
public enum CameraTypeProto {
    CAMERA_KIT_CAMERA_TYPE_UNKNOWN(0), CAMERA_KIT_CAMERA_TYPE_FRONT(1), CAMERA_KIT_CAMERA_TYPE_BACK(2), UNRECOGNIZED(-1);

    private final int number;

    CameraTypeProto(int number) {
        this.number = number;
    }

    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
