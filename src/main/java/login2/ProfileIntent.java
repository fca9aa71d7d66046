/*
 * Models the post sign-up screen's requests to its view model as a closed set of nested
 * subclasses, each carrying only the values its request needs. The private constructor lets only
 * the nested classes extend it, so a handler that checks all six kinds covers every intent.
 */
package login2;

/** What the post sign-up screen asks of its view model. */
public abstract class ProfileIntent {
    private ProfileIntent() {
    }

    /** A picture was picked for the profile ([fromCamera] when it was taken for it). */
    public static final class ProfileImageSelected extends ProfileIntent {
        /**
         * The picked image's address, passed through unchanged.
         */
        public final String imageUrl;
        public final boolean fromCamera;

        public ProfileImageSelected(String imageUrl, boolean fromCamera) {
            this.imageUrl = imageUrl;
            this.fromCamera = fromCamera;
        }

        /** Kotlin's default-arguments form: bit 2 of [mask] leaves fromCamera at false. */
        public ProfileImageSelected(String imageUrl, boolean fromCamera, int mask) {
            // Example: mask 2 forces fromCamera to false whatever was passed; mask 0 keeps the
            // passed value, so (url, true, 0) counts as taken with the camera.
            this(imageUrl, (mask & 2) == 0 && fromCamera);
        }
    }

    /** A name was chosen (typed or suggested); tracked. */
    public static final class TrackNameEvent extends ProfileIntent {
        public final String name;

        public TrackNameEvent(String name) {
            this.name = name;
        }
    }

    /** Asks whether [handle] is free. */
    public static final class CheckHandleAvailability extends ProfileIntent {
        public final String handle;

        public CheckHandleAvailability(String handle) {
            this.handle = handle;
        }
    }

    /** The user typed a name: handles are suggested from it. */
    public static final class NameChanged extends ProfileIntent {
        public final String name;

        public NameChanged(String name) {
            this.name = name;
        }
    }

    /** The picture's button: the picker opens once the photos may be read. */
    public static final class PickImage extends ProfileIntent {
    }

    /** Saves the profile: its name, handle and picture. */
    public static final class Submit extends ProfileIntent {
    }
}
