/*
 * Protocol buffers lite message with six fields. Its e method answers each request from the
 * runtime: a new instance, a builder, the field layout, the shared default instance or a lazily
 * created parser. The default instance is built and registered once, when the class initializes.
 */
package app.lens2;

public final class MessageDescriptorHolder extends tw0_2 {
    public static final int CHILDREN_FIELD_NUMBER = 2;
    private static final MessageDescriptorHolder DEFAULT_INSTANCE;
    public static final int OPERATOR_FIELD_NUMBER = 1;
    /**
     * Volatile so the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    private static volatile cx5 PARSER = null;
    public static final int PREDICATE_OPERATOR_FIELD_NUMBER = 4;
    public static final int PROPERTY_FIELD_NUMBER = 3;
    public static final int PROPERTY_METADATA_FIELD_NUMBER = 6;
    public static final int VALUE_FIELD_NUMBER = 5;
    private int operator_;
    private int predicateOperator_;
    private HashItemRequest propertyMetadata_;
    private int property_;
    private Value2 value_;
    private ka4 children_ = of1_2.e;

    static {
        MessageDescriptorHolder predicateDescriptor = new MessageDescriptorHolder();
        DEFAULT_INSTANCE = predicateDescriptor;
        // Registers the default instance under this class with the base type.
        tw0_2.h(MessageDescriptorHolder.class, predicateDescriptor);
    }

    @Override
    public final Object e(kl0_2 method) {
        Class<MessageDescriptorHolder> lock = MessageDescriptorHolder.class;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageDescriptorHolder();
            case NEW_BUILDER:
                return new MessageDescriptorHolderBuilder();
            case BUILD_MESSAGE_INFO:
                // Field names in declaration order; the class after children_ gives the element
                // type of that repeated field, here this same message type.
                return new ic2(DEFAULT_INSTANCE, "", new Object[]{"operator_", "children_", MessageDescriptorHolder.class, "property_", "predicateOperator_", "value_", "propertyMetadata_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                cx5 parser = PARSER;
                if (parser == null) {
                    // Rechecked under the class lock so that concurrent first calls create only
                    // one parser.
                    synchronized (lock) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new x90_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, so the message counts as initialized without checking fields.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static MessageDescriptorHolder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
