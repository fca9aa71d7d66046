/*
 * Message type with two fields, an event base and an int status, whose framework hooks all go
 * through dynamicMethod. One default instance is built and registered when the class loads. The
 * parser is created lazily from that instance on its first request and reused after that.
 */
package app.lens2;

public final class CameraKitConnectedLensesEvent3 extends BaseAction {
   /**
    * The event base is field number 1 and the status is field number 2.
    */
   public static final int CAMERA_KIT_CONNECTED_LENSES_EVENT_BASE_FIELD_NUMBER = 1;
   private static final CameraKitConnectedLensesEvent3 DEFAULT_INSTANCE;
   private static volatile Parser PARSER = null;
   public static final int STATUS_FIELD_NUMBER = 2;
   private ConnectedLensesEventBase cameraKitConnectedLensesEventBase_;
   private int status_;

   static {
      CameraKitConnectedLensesEvent3 defaultInstance = new CameraKitConnectedLensesEvent3();
      DEFAULT_INSTANCE = defaultInstance;
      BaseAction.registerDefaultInstance(CameraKitConnectedLensesEvent3.class, defaultInstance);
   }

   public static CameraKitConnectedLensesEvent3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new CameraKitConnectedLensesEvent3();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO: {
         Object[] fields = new Object[]{"cameraKitConnectedLensesEventBase_", "status_"};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      // Double-checked lazy creation. PARSER is volatile, so a thread that reads it as non-null
      // sees a fully built parser. The lock is taken only while it is still null, and re-reading
      // it inside the lock stops two threads from each making one.
      case GET_PARSER: {
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(CameraKitConnectedLensesEvent3.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new LazyParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      // Reports the message as initialized by returning 1. The set request changes nothing and
      // returns null.
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }
}
