package oblelia;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Holds the Data message of oblelia and its read interface.
 */
public final class SemanticComprehension {

    /**
     * Read access shared by Data and its builder.
     */
    public interface DataOrBuilder extends
            MessageLiteOrBuilder {

        boolean containsResultParam(
                String key);

        String getAfterResult();

        ByteString
        getAfterResultBytes();

        RecogResult getCompleteRecogResult();

        boolean getEndFlag();

        String getItransResult();

        ByteString
        getItransResultBytes();

        String getPlainRecogResult();

        ByteString
        getPlainRecogResultBytes();

        int getResultId();

        /**
         * Use {@link #getResultParamMap()} instead.
         */
        @Deprecated
        Map<String, String>
        getResultParam();

        int getResultParamCount();

        Map<String, String>
        getResultParamMap();

        String getResultParamOrDefault(
                String key,
                String defaultValue);

        String getResultParamOrThrow(
                String key);

        String getSemanticsResult();

        ByteString
        getSemanticsResultBytes();

        boolean getSessionLast();

        TtsResult getTtsResult();

        String getType();

        ByteString
        getTypeBytes();

        String getVadResult();

        ByteString
        getVadResultBytes();

        boolean hasCompleteRecogResult();

        boolean hasTtsResult();
    }

    /**
     * Protobuf type {@code oblelia.Data}
     */
    public static final class Data extends
            GeneratedMessageLite<Data, Data.Builder> implements
            DataOrBuilder {
        /**
         * In the code here this is changed only by the merge in VISIT.
         */
        private int bitField0_;
        private int resultId_;

        /**
         * <code>int32 result_id = 9;</code>
         * @return The resultId.
         */
        @Override
        public int getResultId() {
            return resultId_;
        }

        /**
         * <code>int32 result_id = 9;</code>
         * @param value The resultId to set.
         */
        private void setResultId(int value) {

            resultId_ = value;
        }

        /**
         * <code>int32 result_id = 9;</code>
         */
        private void clearResultId() {

            resultId_ = 0;
        }

        private boolean sessionLast_;

        /**
         * <code>bool session_last = 10;</code>
         * @return The sessionLast.
         */
        @Override
        public boolean getSessionLast() {
            return sessionLast_;
        }

        /**
         * <code>bool session_last = 10;</code>
         * @param value The sessionLast to set.
         */
        private void setSessionLast(boolean value) {

            sessionLast_ = value;
        }

        /**
         * <code>bool session_last = 10;</code>
         */
        private void clearSessionLast() {

            sessionLast_ = false;
        }

        private boolean endFlag_;

        /**
         * <code>bool end_flag = 11;</code>
         * @return The endFlag.
         */
        @Override
        public boolean getEndFlag() {
            return endFlag_;
        }

        /**
         * <code>bool end_flag = 11;</code>
         * @param value The endFlag to set.
         */
        private void setEndFlag(boolean value) {

            endFlag_ = value;
        }

        /**
         * <code>bool end_flag = 11;</code>
         */
        private void clearEndFlag() {

            endFlag_ = false;
        }

        private static final class ResultParamDefaultEntryHolder {
            /**
             * A holder class, so this entry is built only when a map entry is first encoded, sized
             * or parsed. It describes both key and value as strings.
             */
            static final MapEntryLite<
                    String, String> defaultEntry =
                    MapEntryLite.<String, String>newDefaultInstance(
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");
        }
        private MapFieldLite<
                String, String> resultParam_ =
                MapFieldLite.emptyMapField();
        private MapFieldLite<String, String> internalGetResultParam() {
            return resultParam_;
        }

        private MapFieldLite<String, String>
        internalGetMutableResultParam() {
            // Copy-on-write: the default empty map field and any map frozen by MAKE_IMMUTABLE
            // can't be changed in place.
            if (!resultParam_.isMutable()) {
                resultParam_ = resultParam_.mutableCopy();
            }
            return resultParam_;
        }
        @Override

        public int getResultParamCount() {
            return internalGetResultParam().size();
        }
        /**
         * <code>map&lt;string, string&gt; result_param = 12;</code>
         */
        @Override

        public boolean containsResultParam(
                String key) {
            Objects.requireNonNull(key);
            return internalGetResultParam().containsKey(key);
        }
        /**
         * Use {@link #getResultParamMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getResultParam() {
            return getResultParamMap();
        }
        /**
         * <code>map&lt;string, string&gt; result_param = 12;</code>
         */
        @Override

        public Map<String, String> getResultParamMap() {
            // This is a read-only view, so callers can't change this message through it.
            return Collections.unmodifiableMap(
                    internalGetResultParam());
        }
        /**
         * <code>map&lt;string, string&gt; result_param = 12;</code>
         */
        @Override

        public String getResultParamOrDefault(
                String key,
                String defaultValue) {
            Objects.requireNonNull(key);
            Map<String, String> map =
                    internalGetResultParam();
            // A key that is absent gives defaultValue. A null key throws NullPointerException
            // before any lookup.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; result_param = 12;</code>
         */
        @Override

        public String getResultParamOrThrow(
                String key) {
            Objects.requireNonNull(key);
            Map<String, String> map =
                    internalGetResultParam();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            // An absent key throws IllegalArgumentException with no message.
            throw new IllegalArgumentException();
        }
        private Map<String, String>
        getMutableResultParamMap() {
            return internalGetMutableResultParam();
        }
        private String type_ = "";

        private String semanticsResult_ = "";

        private String plainRecogResult_ = "";

        /**
         * null means the field is not set. It is written and sized only when it is non-null; the
         * same holds for ttsResult_.
         */
        private RecogResult completeRecogResult_;

        private TtsResult ttsResult_;

        private String afterResult_ = "";

        /**
         * <code>string after_result = 6;</code>
         * @return The bytes for afterResult.
         */
        @Override
        public ByteString
        getAfterResultBytes() {
            // The string is encoded again on every call, so each call returns a new ByteString.
            return ByteString.copyFromUtf8(afterResult_);
        }

        /**
         * <code>string after_result = 6;</code>
         * @param value The afterResult to set.
         */
        private void setAfterResult(
                String value) {
            Objects.requireNonNull(value);

            afterResult_ = value;
        }

        /**
         * <code>string after_result = 6;</code>
         */
        private void clearAfterResult() {

            // This resets the field to the default instance's value, which is the same value
            // writeTo skips.
            afterResult_ = getDefaultInstance().getAfterResult();
        }

        /**
         * <code>string after_result = 6;</code>
         * @param value The bytes for afterResult to set.
         */
        private void setAfterResultBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that are not valid UTF-8 are rejected before the field changes, so it keeps
            // its old value.
            checkByteStringIsUtf8(value);

            afterResult_ = value.toStringUtf8();
        }

        private String itransResult_ = "";

        /**
         * <code>string itrans_result = 7;</code>
         * @return The itransResult.
         */
        @Override
        public String getItransResult() {
            return itransResult_;
        }

        /**
         * <code>string itrans_result = 7;</code>
         * @return The bytes for itransResult.
         */
        @Override
        public ByteString
        getItransResultBytes() {
            return ByteString.copyFromUtf8(itransResult_);
        }

        /**
         * <code>string itrans_result = 7;</code>
         * @param value The itransResult to set.
         */
        private void setItransResult(
                String value) {
            Objects.requireNonNull(value);

            itransResult_ = value;
        }

        /**
         * <code>string itrans_result = 7;</code>
         */
        private void clearItransResult() {

            itransResult_ = getDefaultInstance().getItransResult();
        }

        /**
         * <code>string itrans_result = 7;</code>
         * @param value The bytes for itransResult to set.
         */
        private void setItransResultBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            itransResult_ = value.toStringUtf8();
        }

        private String vadResult_ = "";

        /**
         * <code>string vad_result = 8;</code>
         * @return The vadResult.
         */
        @Override
        public String getVadResult() {
            return vadResult_;
        }

        /**
         * <code>string vad_result = 8;</code>
         * @return The bytes for vadResult.
         */
        @Override
        public ByteString
        getVadResultBytes() {
            return ByteString.copyFromUtf8(vadResult_);
        }

        /**
         * <code>string vad_result = 8;</code>
         * @param value The vadResult to set.
         */
        private void setVadResult(
                String value) {
            Objects.requireNonNull(value);

            vadResult_ = value;
        }

        /**
         * <code>string vad_result = 8;</code>
         */
        private void clearVadResult() {

            vadResult_ = getDefaultInstance().getVadResult();
        }

        /**
         * <code>string vad_result = 8;</code>
         * @param value The bytes for vadResult to set.
         */
        private void setVadResultBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            vadResult_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field number. Empty strings, zero, false and null
            // messages are left out, so a default-valued field never appears on the wire.
            if (!type_.isEmpty()) {
                output.writeString(1, getType());
            }
            if (!semanticsResult_.isEmpty()) {
                output.writeString(2, getSemanticsResult());
            }
            if (!plainRecogResult_.isEmpty()) {
                output.writeString(3, getPlainRecogResult());
            }
            if (completeRecogResult_ != null) {
                output.writeMessage(4, getCompleteRecogResult());
            }
            if (ttsResult_ != null) {
                output.writeMessage(5, getTtsResult());
            }
            if (!afterResult_.isEmpty()) {
                output.writeString(6, getAfterResult());
            }
            if (!itransResult_.isEmpty()) {
                output.writeString(7, getItransResult());
            }
            if (!vadResult_.isEmpty()) {
                output.writeString(8, getVadResult());
            }
            if (resultId_ != 0) {
                output.writeInt32(9, resultId_);
            }
            if (sessionLast_ != false) {
                output.writeBool(10, sessionLast_);
            }
            if (endFlag_ != false) {
                output.writeBool(11, endFlag_);
            }
            MapFieldLite<String, String>
            resultParam__ = internalGetResultParam();
            // Each entry is written as a separate field-12 record in the map's iteration order. An
            // empty map writes nothing.
            for (Map.Entry<String, String> entry
                    : resultParam__.entrySet()) {
                ResultParamDefaultEntryHolder.defaultEntry.serializeTo(
                        output, 12, entry.getKey(), entry.getValue());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value is only correct while
            // the fields stay as they were when it was stored.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // For example, type "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4.
            if (!type_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getType());
            }
            if (!semanticsResult_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getSemanticsResult());
            }
            if (!plainRecogResult_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getPlainRecogResult());
            }
            if (completeRecogResult_ != null) {
                size += CodedOutputStream.computeMessageSize(4, getCompleteRecogResult());
            }
            if (ttsResult_ != null) {
                size += CodedOutputStream.computeMessageSize(5, getTtsResult());
            }
            if (!afterResult_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getAfterResult());
            }
            if (!itransResult_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getItransResult());
            }
            if (!vadResult_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getVadResult());
            }
            // Negative int32 values are sign-extended to a 10-byte varint. For example, 5 costs 1
            // tag byte + 1 byte = 2, while -1 costs 1 + 10 = 11.
            if (resultId_ != 0) {
                size += CodedOutputStream.computeInt32Size(9, resultId_);
            }
            if (sessionLast_ != false) {
                size += CodedOutputStream.computeBoolSize(10, sessionLast_);
            }
            if (endFlag_ != false) {
                size += CodedOutputStream.computeBoolSize(11, endFlag_);
            }
            // Each map entry is sized as its own nested message under field 12. The sum must match
            // what writeTo emits.
            for (Map.Entry<String, String> entry
                    : internalGetResultParam().entrySet()) {
                size += ResultParamDefaultEntryHolder.defaultEntry.computeMessageSize(
                        12, entry.getKey(), entry.getValue());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Data parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Data parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Data parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Data parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Data parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Data parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Data parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Data parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Data parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Data parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Data prototype) {
            // Starts from the default instance and merges the prototype in, so the builder begins
            // with a copy of the prototype's set fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Data();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezing the map makes any later write go through mutableCopy first.
                    resultParam_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Data other = (Data) arg1;
                    // An empty string in the other message counts as unset, so a merge keeps the
                    // current value; this holds for every string field below.
                    type_ = visitor.visitString(!type_.isEmpty(), type_,
                            !other.type_.isEmpty(), other.type_);
                    semanticsResult_ = visitor.visitString(!semanticsResult_.isEmpty(), semanticsResult_,
                            !other.semanticsResult_.isEmpty(), other.semanticsResult_);
                    plainRecogResult_ = visitor.visitString(!plainRecogResult_.isEmpty(), plainRecogResult_,
                            !other.plainRecogResult_.isEmpty(), other.plainRecogResult_);
                    completeRecogResult_ = visitor.visitMessage(completeRecogResult_, other.completeRecogResult_);
                    ttsResult_ = visitor.visitMessage(ttsResult_, other.ttsResult_);
                    afterResult_ = visitor.visitString(!afterResult_.isEmpty(), afterResult_,
                            !other.afterResult_.isEmpty(), other.afterResult_);
                    itransResult_ = visitor.visitString(!itransResult_.isEmpty(), itransResult_,
                            !other.itransResult_.isEmpty(), other.itransResult_);
                    vadResult_ = visitor.visitString(!vadResult_.isEmpty(), vadResult_,
                            !other.vadResult_.isEmpty(), other.vadResult_);
                    // A zero result_id in the other message counts as unset and does not overwrite
                    // a non-zero value here.
                    resultId_ = visitor.visitInt(resultId_ != 0, resultId_,
                            other.resultId_ != 0, other.resultId_);
                    // The value itself serves as its presence flag, so a merge turns this on when
                    // the other message has it on, and a false in the other message never clears a
                    // true here.
                    sessionLast_ = visitor.visitBoolean(sessionLast_, sessionLast_,
                            other.sessionLast_, other.sessionLast_);
                    // Same rule as session_last: a merge can set end_flag to true but never back
                    // to false.
                    endFlag_ = visitor.visitBoolean(endFlag_, endFlag_,
                            other.endFlag_, other.endFlag_);
                    // During a merge, entries from the other map are added and replace entries
                    // here that have the same key.
                    resultParam_ = visitor.visitMap(
                            resultParam_, other.internalGetResultParam());
                    // The presence bits are combined only on a merge; other visitors leave
                    // bitField0_ as it is.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 means the input has ended.
                                case 0:
                                    done = true;
                                    break;
                                // Each tag is (field number << 3) | wire type. For example, 10 =
                                // 1<<3|2 is a length-delimited field 1, 72 = 9<<3|0 is a varint
                                // field 9, and 98 = 12<<3|2 is one map entry of field 12.
                                case 10:
                                    // This read rejects bytes that are not valid UTF-8; the same
                                    // holds for every string field here.
                                    type_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    semanticsResult_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    plainRecogResult_ = input.readStringRequireUtf8();
                                    break;
                                case 34: {
                                    RecogResult.Builder subBuilder = null;
                                    if (completeRecogResult_ != null) {
                                        subBuilder = completeRecogResult_.toBuilder();
                                    }
                                    // A repeated occurrence of field 4 is parsed on its own, then
                                    // merged over the earlier value, so fields it sets win and
                                    // fields it omits keep their earlier values.
                                    completeRecogResult_ = input.readMessage(RecogResult.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(completeRecogResult_);
                                        completeRecogResult_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 42: {
                                    TtsResult.Builder subBuilder = null;
                                    if (ttsResult_ != null) {
                                        subBuilder = ttsResult_.toBuilder();
                                    }
                                    // Same merge rule as field 4: a later occurrence of field 5 is
                                    // merged over the earlier one instead of replacing it.
                                    ttsResult_ = input.readMessage(TtsResult.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(ttsResult_);
                                        ttsResult_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 50:
                                    afterResult_ = input.readStringRequireUtf8();
                                    break;
                                case 58:
                                    itransResult_ = input.readStringRequireUtf8();
                                    break;
                                case 66:
                                    vadResult_ = input.readStringRequireUtf8();
                                    break;
                                case 72:
                                    resultId_ = input.readInt32();
                                    break;
                                case 80:
                                    sessionLast_ = input.readBool();
                                    break;
                                case 88:
                                    endFlag_ = input.readBool();
                                    break;
                                case 98:
                                    // The map may be the shared empty instance or one frozen by
                                    // MAKE_IMMUTABLE, so a copy is taken before the first entry is
                                    // parsed into it.
                                    if (!resultParam_.isMutable()) {
                                        resultParam_ = resultParam_.mutableCopy();
                                    }
                                    ResultParamDefaultEntryHolder.defaultEntry.parseInto(
                                            resultParam_, input, extensionRegistry);
                                    break;
                                default:
                                    // Unknown fields are skipped and not stored, so writing this
                                    // message out again drops them. A false return, which comes
                                    // from an end-group tag, stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception, so the
                            // fields read before the error can still be reached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors are turned into the protobuf exception type, so
                            // callers see one kind of parse failure.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Data> parser = PARSER;
                    // Double-checked locking: PARSER is volatile, so at most one parser is kept
                    // and a thread that sees it non-null sees it fully built.
                    if (parser == null) {
                        synchronized (Data.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Any method kind not handled above throws.
            throw new UnsupportedOperationException();
        }


        /**
         * One shared immutable instance; it serves as the parsers' template and as the start point
         * of every builder.
         */
        private static final Data DEFAULT_INSTANCE = new Data();

        public static Data getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Data> PARSER;

        public static Parser<Data> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
