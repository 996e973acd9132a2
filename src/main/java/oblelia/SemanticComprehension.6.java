package oblelia;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class SemanticComprehension {

    /**
     * These are the read accessors shared by the message and its Builder, so code can read either
     * without knowing which it has.
     */
    public interface SemanticComprehensionResponseOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>string code = 1;</code>
         */
        String getCode();

        /**
         * <code>string code = 1;</code>
         */
        ByteString
                getCodeBytes();

        /**
         * <code>string traceId = 2;</code>
         */
        String getTraceId();

        /**
         * <code>string traceId = 2;</code>
         */
        ByteString
                getTraceIdBytes();

        /**
         * <code>string desc = 3;</code>
         */
        String getDesc();

        /**
         * <code>string desc = 3;</code>
         */
        ByteString
                getDescBytes();

        /**
         * <code>Data data = 4;</code>
         */
        boolean hasData();

        /**
         * <code>Data data = 4;</code>
         */
        Data getData();
    }

    /**
     * This is an immutable message with three proto3 strings and an optional nested Data. Change
     * it only through Builder.
     */
    public static final class SemanticComprehensionResponse extends
            GeneratedMessageLite<
                    SemanticComprehensionResponse, SemanticComprehensionResponse.Builder>
            implements SemanticComprehensionResponseOrBuilder {
        /**
         * The strings start as "" so that every getter and writeTo can use them without null
         * checks.
         */
        private SemanticComprehensionResponse() {
            code_ = "";
            traceId_ = "";
            desc_ = "";
        }

        public static final int CODE_FIELD_NUMBER = 1;
        private String code_;

        /**
         * <code>string code = 1;</code>
         */
        @Override
        public String getCode() {
            return code_;
        }

        /**
         * <code>string code = 1;</code>
         */
        @Override
        public ByteString
        getCodeBytes() {
            // A new ByteString is encoded on every call. Callers that need the bytes repeatedly
            // should keep the result.
            return ByteString.copyFromUtf8(code_);
        }

        /**
         * <code>string code = 1;</code>
         */
        private void setCode(
                String value) {
            // A null value throws NullPointerException. To unset the field, use clearCode or set
            // "".
            Objects.requireNonNull(value);

            code_ = value;
        }

        /**
         * <code>string code = 1;</code>
         */
        private void clearCode() {

            // The default instance's code is "", so clearing is the same as setting an empty
            // string, which writeTo then omits.
            code_ = getDefaultInstance().getCode();
        }

        /**
         * <code>string code = 1;</code>
         */
        private void setCodeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Invalid UTF-8 is rejected here with an exception, so code_ never holds a lossy
            // decoding.
            checkByteStringIsUtf8(value);

            code_ = value.toStringUtf8();
        }

        public static final int TRACEID_FIELD_NUMBER = 2;
        private String traceId_;

        /**
         * <code>string traceId = 2;</code>
         */
        @Override
        public String getTraceId() {
            return traceId_;
        }

        /**
         * <code>string traceId = 2;</code>
         */
        @Override
        public ByteString
        getTraceIdBytes() {
            return ByteString.copyFromUtf8(traceId_);
        }

        /**
         * <code>string traceId = 2;</code>
         */
        private void setTraceId(
                String value) {
            Objects.requireNonNull(value);

            traceId_ = value;
        }

        /**
         * <code>string traceId = 2;</code>
         */
        private void clearTraceId() {

            traceId_ = getDefaultInstance().getTraceId();
        }

        /**
         * <code>string traceId = 2;</code>
         */
        private void setTraceIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            traceId_ = value.toStringUtf8();
        }

        public static final int DESC_FIELD_NUMBER = 3;
        private String desc_;

        /**
         * <code>string desc = 3;</code>
         */
        @Override
        public String getDesc() {
            return desc_;
        }

        /**
         * <code>string desc = 3;</code>
         */
        @Override
        public ByteString
        getDescBytes() {
            return ByteString.copyFromUtf8(desc_);
        }

        /**
         * <code>string desc = 3;</code>
         */
        private void setDesc(
                String value) {
            Objects.requireNonNull(value);

            desc_ = value;
        }

        /**
         * <code>string desc = 3;</code>
         */
        private void clearDesc() {

            desc_ = getDefaultInstance().getDesc();
        }

        /**
         * <code>string desc = 3;</code>
         */
        private void setDescBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            desc_ = value.toStringUtf8();
        }

        public static final int DATA_FIELD_NUMBER = 4;
        private Data data_;

        /**
         * <code>Data data = 4;</code>
         */
        @Override
        public boolean hasData() {
            // Presence is tracked only by data_ being non-null. clearData resets it to null.
            return data_ != null;
        }

        /**
         * <code>Data data = 4;</code>
         */
        @Override
        public Data getData() {
            // This never returns null. An unset field reads as Data's default instance, so use
            // hasData to tell absent from empty.
            return data_ == null ? Data.getDefaultInstance() : data_;
        }

        /**
         * <code>Data data = 4;</code>
         */
        private void setData(Data value) {
            Objects.requireNonNull(value);
            data_ = value;
        }

        /**
         * <code>Data data = 4;</code>
         */
        private void setData(
                Data.Builder builderForValue) {
            // The builder is built at this point. Later changes to builderForValue do not reach
            // this message.
            data_ = builderForValue.build();
        }

        /**
         * <code>Data data = 4;</code>
         */
        private void mergeData(Data value) {
            // A null or default data is replaced outright. Otherwise value's set fields are merged
            // into the existing one. buildPartial skips the initialization check.
            if (data_ != null &&
                    data_ != Data.getDefaultInstance()) {
                data_ =
                        Data.newBuilder(data_).mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
        }

        /**
         * <code>Data data = 4;</code>
         */
        private void clearData() {
            data_ = null;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Empty strings are left off the wire, so a parsed message can't tell "" from never
            // set.
            if (!code_.isEmpty()) {
                output.writeString(1, getCode());
            }
            if (!traceId_.isEmpty()) {
                output.writeString(2, getTraceId());
            }
            if (!desc_.isEmpty()) {
                output.writeString(3, getDesc());
            }
            // data is written whenever it is set, even if it equals Data's default. hasData then
            // stays true after a round trip.
            if (data_ != null) {
                output.writeMessage(4, getData());
            }
        }

        /**
         * The result is cached in memoizedSerializedSize, where -1 means not yet computed. Each
         * condition below must match writeTo exactly, or a length prefix written for this message
         * will not agree with the bytes that follow. For example, code "ok" alone gives 1 tag byte
         * + 1 length byte + 2 bytes = 4.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!code_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getCode());
            }
            if (!traceId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getTraceId());
            }
            if (!desc_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getDesc());
            }
            if (data_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getData());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static SemanticComprehensionResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SemanticComprehensionResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SemanticComprehensionResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SemanticComprehensionResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SemanticComprehensionResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SemanticComprehensionResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * This reads a varint length prefix first and then exactly that many bytes. It pairs with
         * writeDelimitedTo.
         */
        public static SemanticComprehensionResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SemanticComprehensionResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SemanticComprehensionResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SemanticComprehensionResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts from the shared default instance and copies it before its first
         * change.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SemanticComprehensionResponse prototype) {
            // The builder starts empty, and every field set in prototype is merged in.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Each mutator calls copyOnWrite first, so messages already returned by build() keep their
         * values when the builder is changed afterwards.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SemanticComprehensionResponse, Builder>
                implements SemanticComprehensionResponseOrBuilder {
            // Construct using SemanticComprehension.SemanticComprehensionResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string code = 1;</code>
             */
            @Override
            public String getCode() {
                return instance.getCode();
            }

            /**
             * <code>string code = 1;</code>
             */
            @Override
            public ByteString
            getCodeBytes() {
                return instance.getCodeBytes();
            }

            /**
             * <code>string code = 1;</code>
             */
            public Builder setCode(
                    String value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }

            /**
             * <code>string code = 1;</code>
             */
            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }

            /**
             * <code>string code = 1;</code>
             */
            public Builder setCodeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCodeBytes(value);
                return this;
            }

            /**
             * <code>string traceId = 2;</code>
             */
            @Override
            public String getTraceId() {
                return instance.getTraceId();
            }

            /**
             * <code>string traceId = 2;</code>
             */
            @Override
            public ByteString
            getTraceIdBytes() {
                return instance.getTraceIdBytes();
            }

            /**
             * <code>string traceId = 2;</code>
             */
            public Builder setTraceId(
                    String value) {
                copyOnWrite();
                instance.setTraceId(value);
                return this;
            }

            /**
             * <code>string traceId = 2;</code>
             */
            public Builder clearTraceId() {
                copyOnWrite();
                instance.clearTraceId();
                return this;
            }

            /**
             * <code>string traceId = 2;</code>
             */
            public Builder setTraceIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTraceIdBytes(value);
                return this;
            }

            /**
             * <code>string desc = 3;</code>
             */
            @Override
            public String getDesc() {
                return instance.getDesc();
            }

            /**
             * <code>string desc = 3;</code>
             */
            @Override
            public ByteString
            getDescBytes() {
                return instance.getDescBytes();
            }

            /**
             * <code>string desc = 3;</code>
             */
            public Builder setDesc(
                    String value) {
                copyOnWrite();
                instance.setDesc(value);
                return this;
            }

            /**
             * <code>string desc = 3;</code>
             */
            public Builder clearDesc() {
                copyOnWrite();
                instance.clearDesc();
                return this;
            }

            /**
             * <code>string desc = 3;</code>
             */
            public Builder setDescBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDescBytes(value);
                return this;
            }

            /**
             * <code>Data data = 4;</code>
             */
            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            /**
             * <code>Data data = 4;</code>
             */
            @Override
            public Data getData() {
                return instance.getData();
            }

            /**
             * <code>Data data = 4;</code>
             */
            public Builder setData(Data value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            /**
             * <code>Data data = 4;</code>
             */
            public Builder setData(
                    Data.Builder builderForValue) {
                copyOnWrite();
                instance.setData(builderForValue);
                return this;
            }

            /**
             * <code>Data data = 4;</code>
             */
            public Builder mergeData(Data value) {
                copyOnWrite();
                instance.mergeData(value);
                return this;
            }

            /**
             * <code>Data data = 4;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Each case answers one request from the protobuf-lite runtime. The message class
            // holds no parsing or copying logic of its own outside this switch, so a new field
            // must be added to VISIT, MERGE_FROM_STREAM, writeTo and getSerializedSize together.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SemanticComprehensionResponse();
                }
                // A non-null result tells the runtime the message is initialized. This holds for
                // every instance, since nothing here is ever checked.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // There are no repeated or map fields, so nothing needs freezing.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // visitString takes a presence flag for each side. A string counts as present only
                // when it is non-empty, matching what writeTo puts on the wire.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SemanticComprehensionResponse other = (SemanticComprehensionResponse) arg1;
                    code_ = visitor.visitString(
                            !code_.isEmpty(), code_,
                            !other.code_.isEmpty(), other.code_);
                    traceId_ = visitor.visitString(
                            !traceId_.isEmpty(), traceId_,
                            !other.traceId_.isEmpty(), other.traceId_);
                    desc_ = visitor.visitString(
                            !desc_.isEmpty(), desc_,
                            !other.desc_.isEmpty(), other.desc_);
                    data_ = visitor.visitMessage(data_, other.data_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // The loop reads tags until the input ends. Each tag is the field number
                    // shifted left by 3, combined with wire type 2 for length-delimited values. So
                    // field 1 is 1*8+2 = 10, field 2 is 18, field 3 is 26 and field 4 is 34.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 means the end of the input.
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // Invalid UTF-8 makes this throw, so a parsed string field
                                    // always holds valid text.
                                    String s = input.readStringRequireUtf8();

                                    code_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    traceId_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    desc_ = s;
                                    break;
                                }
                                // If field 4 occurs more than once in the input, the later
                                // occurrence is merged into the earlier one rather than replacing
                                // it.
                                case 34: {
                                    Data.Builder subBuilder = null;
                                    if (data_ != null) {
                                        subBuilder = data_.toBuilder();
                                    }
                                    data_ = input.readMessage(
                                            Data.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(data_);
                                        data_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped and dropped. skipField returns
                                    // false on an end-group tag, which also ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The runtime expects a RuntimeException out of dynamicMethod. The
                            // fields parsed so far are attached as the unfinished message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // When the MERGE_FROM_STREAM loop ends it falls through to here, so that request
                // returns DEFAULT_INSTANCE, not this object.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is double-checked locking over the volatile PARSER, so at most one
                    // parser is kept once any thread has published it.
                    if (PARSER == null) {
                        synchronized (SemanticComprehensionResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<SemanticComprehensionResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }


        public static SemanticComprehensionResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final SemanticComprehensionResponse DEFAULT_INSTANCE;

        static {
            // The default instance is shared and immutable. It is the starting prototype for every
            // builder and every parse, so it must never be mutated.
            DEFAULT_INSTANCE = new SemanticComprehensionResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * The parser is created lazily on the first GET_PARSER request.
         */
        private static volatile Parser<SemanticComprehensionResponse> PARSER;

        public static Parser<SemanticComprehensionResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}
