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
 * Holds the message types of this proto file; it has no state of its own.
 */
public final class SemanticComprehension {

    /**
     * Lite protobuf message for recognition request parameters: format, sample rate, speex size,
     * result level, VAD flag, eos, a nested user-data message and a string-to-string map under
     * field 9.
     */
    public static final class RecognitionParam extends GeneratedMessageLite<RecognitionParam, RecognitionParam.Builder> implements RecognitionParamOrBuilder {

        /**
         * The holder defers creating the entry prototype until the map is first used. Key and
         * value are both strings whose default is the empty string.
         */
        private static final class ExtRecognitionParamsDefaultEntryHolder {
            static final MapEntryLite<
                    String, String> defaultEntry =
                    MapEntryLite
                    .<String, String>newDefaultInstance(
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");
        }

        private int bitField0_;
        private String format_ = "";
        private int sampleRate_;
        private int speexSize_;
        private String resultLevel_ = "";
        private boolean isVad_;
        private int eos_;
        private RecognitionUserData recognitionUserData_;
        private MapFieldLite<
                String, String> extRecognitionParams_ =
                MapFieldLite.emptyMapField();

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {

            // Fields equal to their default (empty string, 0, false, no message) are not written,
            // so a reader cannot tell a field set to its default from one never set. Fields are
            // written in ascending field number, and number 5 is not used.
            if (!format_.isEmpty()) {
                output.writeString(1, getFormat());
            }
            if (sampleRate_ != 0) {
                output.writeInt32(2, sampleRate_);
            }
            if (speexSize_ != 0) {
                output.writeInt32(3, speexSize_);
            }
            if (!resultLevel_.isEmpty()) {
                output.writeString(4, getResultLevel());
            }
            if (isVad_ != false) {
                output.writeBool(6, isVad_);
            }
            if (eos_ != 0) {
                output.writeInt32(7, eos_);
            }
            if (recognitionUserData_ != null) {
                output.writeMessage(8, getRecognitionUserData());
            }
            // Each map entry is written as a separate nested message under field 9, holding the
            // key as field 1 and the value as field 2. Output order follows the map's iteration
            // order.
            for (Map.Entry<String, String> entry
                    : internalGetExtRecognitionParams().entrySet()) {
                ExtRecognitionParamsDefaultEntryHolder.defaultEntry.serializeTo(
                        output,
                        9,
                        entry.getKey(),
                        entry.getValue());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. Caching is valid because a built message is
            // not changed afterwards. Every condition here must match writeTo exactly, or a length
            // prefix written for nested or delimited output will disagree with the bytes.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!format_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getFormat());
            }
            if (sampleRate_ != 0) {
                // For example, a sample rate of 16000 costs 3 bytes: 1 byte of tag plus 2 bytes of
                // varint, because 16000 is below 16384 (2^14).
                size += CodedOutputStream.computeInt32Size(2, sampleRate_);
            }
            if (speexSize_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, speexSize_);
            }
            if (!resultLevel_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getResultLevel());
            }
            if (isVad_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(6, isVad_);
            }
            // A negative int32 is sign-extended on the wire, so any negative eos costs 10 bytes of
            // varint plus the tag.
            if (eos_ != 0) {
                size += CodedOutputStream.computeInt32Size(7, eos_);
            }
            if (recognitionUserData_ != null) {
                size += CodedOutputStream.computeMessageSize(8, getRecognitionUserData());
            }
            for (Map.Entry<String, String> entry
                    : internalGetExtRecognitionParams().entrySet()) {
                // Map entries are sized one by one, exactly as writeTo emits them.
                size += ExtRecognitionParamsDefaultEntryHolder.defaultEntry
                        .computeMessageSize(9, entry.getKey(), entry.getValue());
            }

            memoizedSerializedSize = size;
            return size;
        }

        public static RecognitionParam parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RecognitionParam parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RecognitionParam parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RecognitionParam parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RecognitionParam parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RecognitionParam parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RecognitionParam parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static RecognitionParam parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RecognitionParam parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RecognitionParam parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // toBuilder goes through NEW_BUILDER, which always returns this Builder type, so the
            // cast holds.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(RecognitionParam prototype) {
            // Starts from the default instance and merges in prototype. Since only non-default
            // fields are copied onto all-default fields, the result equals prototype.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RecognitionParam, Builder>
                implements
                RecognitionParamOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * 请求格式
             */
            @Override
            public String getFormat() {
                return instance.getFormat();
            }
            /**
             * 请求格式
             */
            @Override
            public ByteString getFormatBytes() {
                return instance.getFormatBytes();
            }
            /**
             * 请求格式
             *
             * @param value The format to set.
             */
            public Builder setFormat(
                    String value) {
                // copyOnWrite runs before every change, so a message already returned by build,
                // which may share this instance, is not altered.
                copyOnWrite();
                instance.setFormat(value);
                return this;
            }
            /**
             * 请求格式
             */
            public Builder clearFormat() {
                copyOnWrite();
                instance.clearFormat();
                return this;
            }
            /**
             * 请求格式
             *
             * @param value The bytes for format to set.
             */
            public Builder setFormatBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFormatBytes(value);
                return this;
            }

            /**
             * 音频文件的采样率
             *
             * @return The sampleRate.
             */
            @Override
            public int getSampleRate() {
                return instance.getSampleRate();
            }
            /**
             * 音频文件的采样率
             *
             * @param value The sampleRate to set.
             * @return This builder for chaining.
             */
            public Builder setSampleRate(int value) {
                copyOnWrite();
                instance.setSampleRate(value);
                return this;
            }
            /**
             * 音频文件的采样率
             *
             * @return This builder for chaining.
             */
            public Builder clearSampleRate() {
                copyOnWrite();
                instance.clearSampleRate();
                return this;
            }

            /**
             * speex音频帧长
             *
             * @return The speexSize.
             */
            @Override
            public int getSpeexSize() {
                return instance.getSpeexSize();
            }
            /**
             * speex音频帧长
             *
             * @param value The speexSize to set.
             * @return This builder for chaining.
             */
            public Builder setSpeexSize(int value) {
                copyOnWrite();
                instance.setSpeexSize(value);
                return this;
            }
            /**
             * speex音频帧长
             *
             * @return This builder for chaining.
             */
            public Builder clearSpeexSize() {
                copyOnWrite();
                instance.clearSpeexSize();
                return this;
            }

            /**
             * @return The resultLevel.
             */
            @Override
            public String getResultLevel() {
                return instance.getResultLevel();
            }
            /**
             * @return The bytes for resultLevel.
             */
            @Override
            public ByteString getResultLevelBytes() {
                return instance.getResultLevelBytes();
            }
            /**
             * @param value The resultLevel to set.
             * @return This builder for chaining.
             */
            public Builder setResultLevel(
                    String value) {
                copyOnWrite();
                instance.setResultLevel(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearResultLevel() {
                copyOnWrite();
                instance.clearResultLevel();
                return this;
            }
            /**
             * @param value The bytes for resultLevel to set.
             * @return This builder for chaining.
             */
            public Builder setResultLevelBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setResultLevelBytes(value);
                return this;
            }

            /**
             * @return The isVad.
             */
            @Override
            public boolean getIsVad() {
                return instance.getIsVad();
            }
            /**
             * @param value The isVad to set.
             * @return This builder for chaining.
             */
            public Builder setIsVad(boolean value) {
                copyOnWrite();
                instance.setIsVad(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearIsVad() {
                copyOnWrite();
                instance.clearIsVad();
                return this;
            }

            /**
             * @return The eos.
             */
            @Override
            public int getEos() {
                return instance.getEos();
            }
            /**
             * @param value The eos to set.
             * @return This builder for chaining.
             */
            public Builder setEos(int value) {
                copyOnWrite();
                instance.setEos(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearEos() {
                copyOnWrite();
                instance.clearEos();
                return this;
            }

            @Override
            public boolean hasRecognitionUserData() {
                return instance.hasRecognitionUserData();
            }
            /**
             * @return The recognitionUserData.
             */
            @Override
            public RecognitionUserData getRecognitionUserData() {
                return instance.getRecognitionUserData();
            }
            public Builder setRecognitionUserData(RecognitionUserData value) {
                copyOnWrite();
                instance.setRecognitionUserData(value);
                return this;
                }
            public Builder setRecognitionUserData(
                    RecognitionUserData.Builder builderForValue) {
                copyOnWrite();
                instance.setRecognitionUserData(builderForValue);
                return this;
            }
            public Builder mergeRecognitionUserData(RecognitionUserData value) {
                copyOnWrite();
                instance.mergeRecognitionUserData(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearRecognitionUserData() {  copyOnWrite();
                instance.clearRecognitionUserData();
                return this;
                }

            @Override
            public int getExtRecognitionParamsCount() {
                return instance.getExtRecognitionParamsMap().size();
            }
            /**
             * 使用map类型，来存在自定义的参数
             */

            @Override
            public boolean containsExtRecognitionParams(
                    String key) {
                Objects.requireNonNull(key);
                return instance.getExtRecognitionParamsMap().containsKey(key);
            }

            public Builder clearExtRecognitionParams() {
                copyOnWrite();
                instance.getMutableExtRecognitionParamsMap().clear();
                return this;
            }
            /**
             * 使用map类型，来存在自定义的参数
             */
            public Builder removeExtRecognitionParams(
                    String key) {
                // The null check comes before copyOnWrite, so a null key throws
                // NullPointerException without copying the instance.
                Objects.requireNonNull(key);
                copyOnWrite();
                instance.getMutableExtRecognitionParamsMap().remove(key);
                return this;
            }

            /**
             * Use {@link #getExtRecognitionParamsMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, String> getExtRecognitionParams() {
                return getExtRecognitionParamsMap();
            }

            /**
             * 使用map类型，来存在自定义的参数
             */
            @Override
            public Map<String, String> getExtRecognitionParamsMap() {
                // This is a read-only view; changes must go through put, remove or clear on the
                // builder.
                return Collections.unmodifiableMap(
                        instance.getExtRecognitionParamsMap());
            }

            @Override
            public String getExtRecognitionParamsOrDefault(
                    String key,
                    String defaultValue) {
                Objects.requireNonNull(key);
                Map<String, String> map = instance.getExtRecognitionParamsMap();
                // containsKey is tested rather than get returning null, so the default is returned
                // only when the key is absent.
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * 使用map类型，来存在自定义的参数
             */
            @Override
            public String getExtRecognitionParamsOrThrow(
                    String key) {
                Objects.requireNonNull(key);
                Map<String, String> map = instance.getExtRecognitionParamsMap();
                if (!map.containsKey(key)) {
                    // An absent key throws with no message text.
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder putExtRecognitionParams(
                    String key,
                    String value) {
                // Neither a null key nor a null value can enter the map through put.
                Objects.requireNonNull(key);
                Objects.requireNonNull(value);
                copyOnWrite();
                instance.getMutableExtRecognitionParamsMap().put(key, value);
                return this;
            }

            public Builder putAllExtRecognitionParams(
                    Map<String, String> values) {
                copyOnWrite();
                instance.getMutableExtRecognitionParamsMap().putAll(values);
                return this;
            }
        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RecognitionParam();
                }
                case IS_INITIALIZED: {
                    // A non-null result here reports the message as initialized. There are no
                    // required fields, so every instance qualifies.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // The map is the only mutable container here; freezing it stops changes
                    // through a built message.
                    extRecognitionParams_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    RecognitionParam other = (RecognitionParam) arg1;
                    // In a merge, a non-default value in other replaces this one, and a default in
                    // other leaves this one unchanged. So a merge can never reset a field to zero,
                    // empty or false.
                    format_ = visitor.visitString(!format_.isEmpty(), format_,
                            !other.format_.isEmpty(), other.format_);
                    sampleRate_ = visitor.visitInt(sampleRate_ != 0, sampleRate_,
                            other.sampleRate_ != 0, other.sampleRate_);
                    speexSize_ = visitor.visitInt(speexSize_ != 0, speexSize_,
                            other.speexSize_ != 0, other.speexSize_);
                    resultLevel_ = visitor.visitString(!resultLevel_.isEmpty(), resultLevel_,
                            !other.resultLevel_.isEmpty(), other.resultLevel_);
                    // For a bool the value itself is its presence flag, since false is the
                    // default. A merge therefore never turns true back to false.
                    isVad_ = visitor.visitBoolean(isVad_, isVad_,
                            other.isVad_, other.isVad_);
                    eos_ = visitor.visitInt(eos_ != 0, eos_,
                            other.eos_ != 0, other.eos_);
                    // When both sides hold a message, the merge combines them field by field.
                    recognitionUserData_ = visitor.visitMessage(recognitionUserData_, other.recognitionUserData_);
                    // A merge adds other's entries and replaces the values of keys present in
                    // both.
                    extRecognitionParams_ = visitor.visitMap(
                            extRecognitionParams_, other.internalGetExtRecognitionParams());
                    // Only a merge ORs the presence bits; other visitors leave bitField0_ as it
                    // is.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            // Each tag is the field number shifted left three bits, ORed with the
                            // wire type. So 10 = (1 << 3) | 2 is field 1 as a length-delimited
                            // string, and 16 = (2 << 3) | 0 is field 2 as a varint. Any change of
                            // field number or type in writeTo must be matched by these case
                            // labels.
                            switch (tag) {
                                // readTag returns 0 at the end of the input, which ends the loop
                                // normally.
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // readStringRequireUtf8 throws on bytes that are not valid
                                    // UTF-8, and the parse then fails as
                                    // InvalidProtocolBufferException.
                                    format_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 16: {
                                    sampleRate_ = input.readInt32();
                                    break;
                                }
                                case 24: {
                                    speexSize_ = input.readInt32();
                                    break;
                                }
                                case 34: {
                                    resultLevel_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 48: {
                                    isVad_ = input.readBool();
                                    break;
                                }
                                case 56: {
                                    eos_ = input.readInt32();
                                    break;
                                }
                                case 66: {
                                    // merge into the message already present, if any
                                    RecognitionUserData.Builder subBuilder = null;
                                    if (recognitionUserData_ != null) {
                                        subBuilder = recognitionUserData_.toBuilder();
                                    }
                                    recognitionUserData_ = input.readMessage(RecognitionUserData.parser(), extensionRegistry);
                                    // The old value was captured before reading. Fields present in
                                    // the new bytes override it, and fields absent from them keep
                                    // their old values.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(recognitionUserData_);
                                        recognitionUserData_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 74: {
                                    // Once a message is built, MAKE_IMMUTABLE has frozen its map,
                                    // so parsing more entries into it first needs a private
                                    // mutable copy.
                                    if (!extRecognitionParams_.isMutable()) {
                                        extRecognitionParams_ = extRecognitionParams_.mutableCopy();
                                    }
                                    // Each entry arrives as its own field-9 record, so a key seen
                                    // twice keeps the value of the later one.
                                    ExtRecognitionParamsDefaultEntryHolder.defaultEntry.parseInto(
                                            extRecognitionParams_, input, extensionRegistry);
                                    break;
                                }
                                // Unknown fields are skipped and dropped, including a field 5 sent
                                // by a peer. skipField returns false on an end-group tag, which
                                // also ends this message.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The library's parse calls unwrap this RuntimeException and rethrow the
                        // InvalidProtocolBufferException. Its unfinished message holds whatever
                        // fields were read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException keeps only its message text once converted; its
                        // cause is not attached.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    // Parsed values are stored into this instance; the returned object is not the
                    // result.
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser, and only one parser is ever stored.
                    Parser<RecognitionParam> parser = PARSER;
                    if (parser == null) {
                        synchronized (RecognitionParam.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RecognitionParam>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Any method kind not handled above is rejected.
            throw new UnsupportedOperationException();
        }


        /**
         * This shared instance has every field at its default and is the template for every parse
         * and every new builder.
         */
        private static final RecognitionParam DEFAULT_INSTANCE = new RecognitionParam();

        public static RecognitionParam getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created lazily by GET_PARSER.
         */
        private static volatile Parser<RecognitionParam> PARSER;

        public static Parser<RecognitionParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read accessors shared by the message and its builder, so callers can read either one without
     * building.
     */
    public interface RecognitionParamOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * 请求格式
         */
        String getFormat();
        /**
         * 请求格式
         */
        ByteString
        getFormatBytes();

        /**
         * 音频文件的采样率
         *
         * @return The sampleRate.
         */
        int getSampleRate();

        /**
         * speex音频帧长
         *
         * @return The speexSize.
         */
        int getSpeexSize();

        /**
         * @return The resultLevel.
         */
        String getResultLevel();
        /**
         * @return The bytes for resultLevel.
         */
        ByteString
        getResultLevelBytes();

        /**
         * @return The isVad.
         */
        boolean getIsVad();

        /**
         * @return The eos.
         */
        int getEos();

        boolean hasRecognitionUserData();
        /**
         * @return The recognitionUserData.
         */
        RecognitionUserData getRecognitionUserData();

        /**
         * 使用map类型，来存在自定义的参数
         */
        int getExtRecognitionParamsCount();
        /**
         * 使用map类型，来存在自定义的参数
         */
        boolean containsExtRecognitionParams(
                String key);
        /**
         * Use {@link #getExtRecognitionParamsMap()} instead.
         */
        @Deprecated
        Map<String, String>
        getExtRecognitionParams();
        /**
         * 使用map类型，来存在自定义的参数
         */
        Map<String, String>
        getExtRecognitionParamsMap();
        /**
         * 使用map类型，来存在自定义的参数
         */

        String getExtRecognitionParamsOrDefault(
                String key,
                String defaultValue);
        /**
         * 使用map类型，来存在自定义的参数
         */
        String getExtRecognitionParamsOrThrow(
                String key);
    }
}
