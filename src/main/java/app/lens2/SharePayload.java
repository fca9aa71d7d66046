/*
 * Message type with three fields: an event base, a name and a lens id. Its framework hooks go
 * through dynamicMethod. One default instance is built and registered when the class loads; both
 * static getters return it, and newBuilder asks it for a builder cast to DefaultSettings. The
 * static setters write fields of the given payload directly.
 */
package app.lens2;

public final class SharePayload extends BaseAction {
    /**
     * The event base is field number 1, the name 2 and the lens id 3.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;

    public static final int LENS_ID_FIELD_NUMBER = 3;

    public static final int NAME_FIELD_NUMBER = 2;
    private static final SharePayload DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private CameraKitEvent4 cameraKitEventBase_;
    /**
     * Both strings start empty and cannot become null, because their setters reject null.
     */
    private String name_ = "";
    private String lensId_ = "";

    static {
        SharePayload defaultInstance = new SharePayload();
        DEFAULT_INSTANCE = defaultInstance;
        BaseAction.registerDefaultInstance(SharePayload.class, defaultInstance);
    }

    public static SharePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SharePayload getSharedDefault() {
        return DEFAULT_INSTANCE;
    }

    public static DefaultSettings newBuilder() {
        return (DefaultSettings)DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method) {
        switch(method) {
        case NEW_MUTABLE_INSTANCE:
            return new SharePayload();
        case NEW_BUILDER:
            return new DefaultSettings();
        // The field names are listed for the message info in declaration order: base, name, lens
        // id.
        case BUILD_MESSAGE_INFO: {
            Object[] fields = new Object[]{"cameraKitEventBase_", "name_", "lensId_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
        }
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        // Lazy, double-checked creation of one shared parser; the volatile field lets an unlocked
        // read see a fully built parser.
        case GET_PARSER: {
            Parser parser = PARSER;
            if (parser == null) {
                synchronized(SharePayload.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new LazyParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }

            return parser;
        }
        // Reports the message as initialized by returning 1; the set request returns null and
        // changes nothing.
        case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        default:
            throw new UnsupportedOperationException();
        }
    }

    public static void setName(SharePayload payload, String name) {
        // getClass makes a null name throw NullPointerException before the field is written.
        name.getClass();
        payload.name_ = name;
    }

    public static void setCameraKitEventBase(SharePayload payload, CameraKitEvent4 cameraKitEventBase) {
        // This setter has no null check; a null base is stored and reads back as the shared
        // default.
        payload.cameraKitEventBase_ = cameraKitEventBase;
    }

    public static void setLensId(SharePayload payload, String lensId) {
        lensId.getClass();
        payload.lensId_ = lensId;
    }

    public final CameraKitEvent4 getCameraKitEventBase() {
        CameraKitEvent4 base = this.cameraKitEventBase_;
        CameraKitEvent4 result = base;
        // An unset base reads as CameraKitEvent4's shared default, so this getter does not return
        // null.
        if (base == null) {
            result = CameraKitEvent4.getSharedDefault();
        }

        return result;
    }

    public final String getLensId() {
        return this.lensId_;
    }

    public final String getName() {
        return this.name_;
    }
}
