/*
 * Protobuf-lite message holding one int field, number 1, with a shared default instance registered
 * at class load. The dispatch method q answers the runtime's requests for new instances, builders,
 * schema info, the default instance and a parser created lazily on first use.
 */
package app.inappmessage;

import com.google.protobuf.GeneratedMessageLite;

import protolite.LiteMessageOrBuilder;
import protolite.MessageInfo;
import protolite.MessageParser;

public final class ValueMessage extends GeneratedMessageLite<ValueMessage, ValueMessage.Builder> implements LiteMessageOrBuilder {
    public static final int VALUE_FIELD_NUMBER = 1;
    private static final ValueMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<ValueMessage> PARSER;
    /**
     * Starts at 0, so the default instance reports 0.
     */
    private int value_;

    public static final class Builder extends GeneratedMessageLite.Builder<ValueMessage, Builder> implements LiteMessageOrBuilder {
        public Builder() {
            super(ValueMessage.getDefaultInstance());
        }
    }

    static {
        // Created and registered once at class load, so the runtime can find the default instance
        // before any parse or builder.
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        GeneratedMessageLite.registerDefaultInstance(ValueMessage.class, valueMessage);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object q(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ValueMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"value_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER lets callers skip the lock once it
                // is set, and the second read under the lock ensures only one parser is created
                // and stored.
                MessageParser<ValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, so the set request below has nothing to store and
                // returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueMessage getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getValue() {
        return this.value_;
    }
}
