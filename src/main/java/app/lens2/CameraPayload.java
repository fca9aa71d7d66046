/*
 * Protobuf-lite style message that carries a camera-kit event base, a lens id, a camera type, a
 * media type and a recording time. Static setters write the fields of a given instance. Getters
 * turn stored enum numbers back into constants, and any number they do not know becomes
 * UNRECOGNIZED. dynamicMethod serves the generic message runtime with new instances, builders,
 * schema info, the shared default instance and a lazily created parser. The static initializer
 * creates and registers that default instance.
 */
package app.lens2;

public final class CameraPayload extends LiteMessage {

   public static CameraPayload getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static CameraPayload defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private CameraKitEvent4 cameraKitEventBase_;
   private String lensId_ = "";
   /**
    * Holds the enum's wire number rather than the constant, so a number outside 0 to 2 is kept and
    * reads back as UNRECOGNIZED.
    */
   private int camera_;
   private int mediaType_;
   private double recordingTimeSec_;
   /**
    * Field numbers 1 to 5 follow the order of the field names listed in the schema info.
    */
   public static final int CAMERA_FIELD_NUMBER = 3;
   public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
   public static final int LENS_ID_FIELD_NUMBER = 2;
   public static final int MEDIA_TYPE_FIELD_NUMBER = 4;
   public static final int RECORDING_TIME_SEC_FIELD_NUMBER = 5;
   private static final CameraPayload DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;

   public static void setRecordingTimeSec(CameraPayload payload, double recordingTimeSec) {
      payload.recordingTimeSec_ = recordingTimeSec;
   }

   public final double getRecordingTimeSec() {
      return this.recordingTimeSec_;
   }

   public static void setLensId(CameraPayload payload, String lensId) {
      // The getClass calls act as null checks: a null payload or a null lensId throws
      // NullPointerException before anything is written.
      payload.getClass();
      lensId.getClass();
      payload.lensId_ = lensId;
   }

   public final String getLensId() {
      return this.lensId_;
   }

   public static void setCameraKitEventBase(CameraPayload payload, CameraKitEvent4 cameraKitEventBase) {
      payload.getClass();
      // Only the payload is null-checked; a null event is allowed and reads back as the default
      // instance.
      payload.cameraKitEventBase_ = cameraKitEventBase;
   }

   public final CameraKitEvent4 getCameraKitEventBase() {
      CameraKitEvent4 event = this.cameraKitEventBase_;
      // Never returns null, because an unset event reads as CameraKitEvent4's default instance.
      return event == null ? CameraKitEvent4.getDefaultInstance() : event;
   }

   public static void setCamera(CameraPayload payload, CameraTypeProto camera) {
      payload.getClass();
      payload.camera_ = camera.getNumber();
   }

   public final CameraTypeProto getCamera() {
      int number = this.camera_;
      CameraTypeProto type;
      // Numbers 0, 1 and 2 map to UNKNOWN, FRONT and BACK. A stored 7, for example, gives null,
      // which becomes UNRECOGNIZED below.
      if (number != 0) {
         if (number != 1) {
            if (number != 2) {
               type = null;
            } else {
               type = CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_BACK;
            }
         } else {
            type = CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_FRONT;
         }
      } else {
         type = CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_UNKNOWN;
      }

      if (type == null) {
         type = CameraTypeProto.UNRECOGNIZED;
      }

      return type;
   }

   public static void setMediaType(CameraPayload payload, CameraKitMediaType mediaType) {
      payload.getClass();
      payload.mediaType_ = mediaType.getNumber();
   }

   public final CameraKitMediaType getMediaType() {
      int number = this.mediaType_;
      CameraKitMediaType type;
      // Uses the same scheme as getCamera: 0 is unknown, 1 is image, 2 is video, and any other
      // number is UNRECOGNIZED.
      if (number != 0) {
         if (number != 1) {
            if (number != 2) {
               type = null;
            } else {
               type = CameraKitMediaType.CAMERA_KIT_MEDIA_TYPE_VIDEO;
            }
         } else {
            type = CameraKitMediaType.CAMERA_KIT_MEDIA_TYPE_IMAGE;
         }
      } else {
         type = CameraKitMediaType.CAMERA_KIT_MEDIA_TYPE_UNKNOWN;
      }

      if (type == null) {
         type = CameraKitMediaType.UNRECOGNIZED;
      }

      return type;
   }

   @Override
   public final Object dynamicMethod(MessageMethod method) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new CameraPayload();
         case NEW_BUILDER:
            return new DefaultHostConfig();
         case BUILD_MESSAGE_INFO:
            // The array names the backing fields in field-number order for the schema.
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"cameraKitEventBase_", "lensId_", "camera_", "mediaType_", "recordingTimeSec_"});
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            // Double-checked locking: the volatile PARSER is read once without the lock and again
            // under the class lock, so only one parser is stored and later calls reuse it.
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized (CameraPayload.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new WrappedSource3(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
         }
         // The message always reports itself as initialized, and a request to set that state
         // returns null without changing anything.
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            // Any request type not listed above throws.
            throw new UnsupportedOperationException();
      }
   }

   public static DefaultHostConfig newBuilder() {
      // Builders come from the default instance and are cast to DefaultHostConfig, the type that
      // NEW_BUILDER creates.
      return (DefaultHostConfig) DEFAULT_INSTANCE.createBuilder();
   }

   static {
      // Runs once when the class loads, so DEFAULT_INSTANCE is set before any static accessor or
      // dynamicMethod can return it.
      CameraPayload instance = new CameraPayload();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(CameraPayload.class, instance);
   }
}
