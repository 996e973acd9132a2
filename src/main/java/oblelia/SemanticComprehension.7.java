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
 * Holds the message types ItsParam and TtsParam together with their read-only accessor interfaces.
 */
public final class SemanticComprehension {
    /**
     * Read-only view shared by ItsParam and its Builder, so callers can read either one without
     * knowing which they hold.
     */
    public interface ItsParamOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string from = 1;</code>
         * @return The from.
         */
        String getFrom();
        /**
         * <code>string from = 1;</code>
         * @return The bytes for from.
         */
        ByteString
                getFromBytes();

        /**
         * <code>string to = 2;</code>
         * @return The to.
         */
        String getTo();
        /**
         * <code>string to = 2;</code>
         * @return The bytes for to.
         */
        ByteString
                getToBytes();

        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        int getExtItsParamsCount();
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        boolean containsExtItsParams(
                String key);
        /**
         * Use {@link #getExtItsParamsMap()} instead.
         */
        @Deprecated
        Map<String, String>
        getExtItsParams();
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        Map<String, String>
        getExtItsParamsMap();
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        String getExtItsParamsOrDefault(
                String key,
                String defaultValue);
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        String getExtItsParamsOrThrow(
                String key);
    }

    /**
     * Immutable message with two string fields and a string-to-string map. An unset string reads
     * as the default value, and an unset map reads as empty. All changes go through Builder, which
     * copies the instance before writing to it.
     */
    public static final class ItsParam extends
            GeneratedMessageLite<ItsParam, ItsParam.Builder> implements
            ItsParamOrBuilder {
        /**
         * One shared default instance backs getDefaultInstance(), every new Builder and the
         * parser. It must stay frozen because every caller sees the same object.
         */
        private static final ItsParam DEFAULT_INSTANCE = new ItsParam();
        /**
         * Volatile so the double-checked locking in GET_PARSER publishes a fully built parser to
         * other threads.
         */
        private static volatile Parser<ItsParam> PARSER;
        private int bitField0_;

        static {
            // Freezing the shared default also freezes its map, so a write through
            // internalGetMutableExtItsParams() makes a mutable copy instead of altering the shared
            // instance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private ItsParam() {}

        public static ItsParam getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * One dispatch point for all runtime operations. Each case either returns a result or, for
         * MERGE_FROM_STREAM, falls through to the next case. Any operation not listed throws
         * UnsupportedOperationException.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ItsParam();
                }
                // A non-null result reports the message as initialized. This message declares no
                // required fields, so nothing is checked.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the map in place. Later puts must go through
                // internalGetMutableExtItsParams(), which copies first.
                case MAKE_IMMUTABLE: {
                    extItsParams_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Field-by-field visit used for merge and equality. A string counts as present
                // only when it is non-empty. During a merge, a non-empty value in other replaces
                // this one, and an empty one leaves this one unchanged.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ItsParam other = (ItsParam) arg1;
                    from_ = visitor.visitString(!from_.isEmpty(), from_, !other.from_.isEmpty(), other.from_);
                    to_ = visitor.visitString(!to_.isEmpty(), to_, !other.to_.isEmpty(), other.to_);
                    // The visitor combines both maps. In a merge, keys from other are added, and a
                    // key present in both takes other's value.
                    extItsParams_ = visitor.visitMap(extItsParams_, other.internalGetExtItsParams());
                    // The presence bits are combined only during a merge. Other visitors, such as
                    // equality, leave this instance's bits unchanged.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads fields until end of input and writes each one into this instance. A field
                // that appears more than once ends with its last value. This case has no return,
                // so control continues into GET_DEFAULT_INSTANCE.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag is (fieldNumber << 3) | wireType.
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 means the end of input or of the current length limit.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 = (1 << 3) | 2, which is field 1 (from) with
                                // length-delimited wire type.
                                case 10: {
                                    // Bytes that are not valid UTF-8 raise
                                    // InvalidProtocolBufferException, which is caught below.
                                    String s = input.readStringRequireUtf8();

                                    from_ = s;
                                    break;
                                }
                                // Tag 18 = (2 << 3) | 2, which is field 2 (to).
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    to_ = s;
                                    break;
                                }
                                // Tag 26 = (3 << 3) | 2. Each map entry arrives as its own
                                // length-delimited entry message under field 3.
                                case 26: {
                                    // The map may still be the frozen shared empty map or a frozen
                                    // parsed map, so copy it before the first insert.
                                    if (!extItsParams_.isMutable()) {
                                        extItsParams_ = extItsParams_.mutableCopy();
                                    }
                                    // An entry that omits its key or value gets the empty default
                                    // from defaultEntry. A later entry with the same key replaces
                                    // the earlier one.
                                    ExtItsParamsDefaultEntryHolder.defaultEntry.parseInto(extItsParams_, input, extensionRegistry);
                                    break;
                                }
                                // Unknown fields are skipped and not kept. skipField returns false
                                // on an end-group tag, which ends this message.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The exception carries this partly filled instance, so callers can
                        // inspect what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are converted to InvalidProtocolBufferException so both
                        // failure paths look the same to callers.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also reached by falling through from MERGE_FROM_STREAM once the read loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked locking: the parser is created at most once, even when several
                // threads ask for it at the same time.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ItsParam.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ItsParam>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final int FROM_FIELD_NUMBER = 1;
        private String from_ = "";
        /**
         * <code>string from = 1;</code>
         * @return The from.
         */
        @Override
        public String getFrom() {
            return from_;
        }
        /**
         * <code>string from = 1;</code>
         * @return The bytes for from.
         */
        @Override
        public ByteString
                getFromBytes() {
            // Encodes a new ByteString on each call. Callers that need it repeatedly should keep
            // the result.
            return ByteString.copyFromUtf8(from_);
        }
        /**
         * <code>string from = 1;</code>
         * @param value The from to set.
         */
        private void setFrom(
                String value) {
            // Null is rejected. An empty value is accepted but is not written to the wire, so it
            // reads back as unset.
            Objects.requireNonNull(value);

            from_ = value;
        }
        /**
         * <code>string from = 1;</code>
         */
        private void clearFrom() {

            // Resets to the default instance's value, which is what an unset field reads as.
            from_ = getDefaultInstance().getFrom();
        }
        /**
         * <code>string from = 1;</code>
         * @param value The bytes for from to set.
         */
        private void setFromBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Throws IllegalArgumentException if the bytes are not valid UTF-8, so from_ always
            // holds a decodable string.
            checkByteStringIsUtf8(value);

            from_ = value.toStringUtf8();
        }

        public static final int TO_FIELD_NUMBER = 2;
        private String to_ = "";
        /**
         * <code>string to = 2;</code>
         * @return The to.
         */
        @Override
        public String getTo() {
            return to_;
        }
        /**
         * <code>string to = 2;</code>
         * @return The bytes for to.
         */
        @Override
        public ByteString
                getToBytes() {
            return ByteString.copyFromUtf8(to_);
        }
        /**
         * <code>string to = 2;</code>
         * @param value The to to set.
         */
        private void setTo(
                String value) {
            Objects.requireNonNull(value);

            to_ = value;
        }
        /**
         * <code>string to = 2;</code>
         */
        private void clearTo() {

            to_ = getDefaultInstance().getTo();
        }
        /**
         * <code>string to = 2;</code>
         * @param value The bytes for to to set.
         */
        private void setToBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            to_ = value.toStringUtf8();
        }

        public static final int EXTITSPARAMS_FIELD_NUMBER = 3;
        /**
         * Holder class so the entry prototype is built only when the map is first parsed, written
         * or sized. The key and value defaults fill in missing parts of a parsed entry.
         */
        private static final class ExtItsParamsDefaultEntryHolder {
            static final MapEntryLite<
                    String, String> defaultEntry =
                    MapEntryLite
                            .<String, String>newDefaultInstance(
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.STRING,
                                    "");
        }
        /**
         * Starts as the shared, frozen empty map. It is replaced by a mutable copy on first write.
         */
        @SuppressWarnings("serial")
        private MapFieldLite<
                String, String> extItsParams_ = MapFieldLite.emptyMapField();
        private MapFieldLite<String, String>
        internalGetExtItsParams() {
            return extItsParams_;
        }
        /**
         * Copy-on-first-write. The returned map may be changed only while this instance is still
         * being built.
         */
        private MapFieldLite<String, String>
        internalGetMutableExtItsParams() {
            if (!extItsParams_.isMutable()) {
                extItsParams_ = extItsParams_.mutableCopy();
            }
            return extItsParams_;
        }

        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        @Override
        public int getExtItsParamsCount() {
            return internalGetExtItsParams().size();
        }
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */

        @Override
        public boolean containsExtItsParams(
                String key) {
            Objects.requireNonNull(key);
            return internalGetExtItsParams().containsKey(key);
        }
        /**
         * Use {@link #getExtItsParamsMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getExtItsParams() {
            return getExtItsParamsMap();
        }
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        @Override

        public Map<String, String> getExtItsParamsMap() {
            // A read-only view backed by the field, not a snapshot. It reflects the map as it is
            // when it is read.
            return Collections.unmodifiableMap(
                    internalGetExtItsParams());
        }
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        @Override

        public String getExtItsParamsOrDefault(
                String key,
                String defaultValue) {
            Objects.requireNonNull(key);

            MapFieldLite<String, String> map =
                    internalGetExtItsParams();
            // Stored values are never null, because putExtItsParams rejects null and parsing uses
            // "" for missing values. So a null result can only come from defaultValue.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; extItsParams = 3;</code>
         */
        @Override

        public String getExtItsParamsOrThrow(
                String key) {
            Objects.requireNonNull(key);

            MapFieldLite<String, String> map =
                    internalGetExtItsParams();
            // An absent key is an error here. Use getExtItsParamsOrDefault when absence is
            // expected.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * Used only by Builder after copyOnWrite(), so writes never reach a shared or frozen
         * instance.
         */
        private Map<String, String> getMutableExtItsParamsMap() {
            return internalGetMutableExtItsParams();
        }

        /**
         * Fields are written in ascending field number. Empty strings are skipped, and each map
         * entry is written as its own field-3 record.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // This condition must match the one in getSerializedSize. Otherwise the size given in
            // a length prefix would not match the bytes written.
            if (!from_.isEmpty()) {
                output.writeString(1, getFrom());
            }
            if (!to_.isEmpty()) {
                output.writeString(2, getTo());
            }
            // Map iteration order decides the order of entries on the wire. Readers must not rely
            // on it.
            for (Map.Entry<String, String> entry
                    : internalGetExtItsParams().entrySet()) {
                ExtItsParamsDefaultEntryHolder.defaultEntry.serializeTo(output, 3, entry.getKey(), entry.getValue());
            }
        }
        /**
         * The size is computed once and cached in memoizedSerializedSize. This depends on the
         * instance not changing after it is built.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // -1 means the size has not been computed yet.
            if (size != -1) {
                return size;
            }

            size = 0;
            // Mirrors writeTo field for field. Any change to one must be made to the other.
            if (!from_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getFrom());
            }
            if (!to_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getTo());
            }
            for (Map.Entry<String, String> entry
                    : internalGetExtItsParams().entrySet()) {
                // Counts the tag, the length prefix and the encoded entry. For example, key "a"
                // with value "b" gives 1 + 1 + (2 + 2) = 6 bytes.
                size += ExtItsParamsDefaultEntryHolder.defaultEntry.computeMessageSize(3, entry.getKey(), entry.getValue());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parseFrom overloads start from DEFAULT_INSTANCE and throw
         * InvalidProtocolBufferException on malformed input, including invalid UTF-8 in any
         * string.
         */
        public static ItsParam parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ItsParam parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ItsParam parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ItsParam parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ItsParam parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ItsParam parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then that many bytes as one message. This allows
         * several messages to be read in sequence from one stream.
         */
        public static ItsParam parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ItsParam parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ItsParam parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ItsParam parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the frozen default. The first setter copies it before writing.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merge rules from VISIT apply, so empty strings in the prototype stay unset in the
         * builder.
         */
        public static Builder newBuilder(ItsParam prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<ItsParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Mutable builder that wraps one instance. Each mutator calls copyOnWrite() first, so
         * messages already built from this builder never change.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ItsParam, Builder> implements
                ItsParamOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string from = 1;</code>
             * @return The from.
             */
            @Override
            public String getFrom() {
                return instance.getFrom();
            }
            /**
             * <code>string from = 1;</code>
             * @return The bytes for from.
             */
            @Override
            public ByteString
                    getFromBytes() {
                return instance.getFromBytes();
            }
            /**
             * <code>string from = 1;</code>
             * @param value The from to set.
             * @return This builder for chaining.
             */
            public Builder setFrom(
                    String value) {
                // Must come before the write. Without it, a previously built message sharing this
                // instance would change.
                copyOnWrite();
                instance.setFrom(value);
                return this;
            }
            /**
             * <code>string from = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearFrom() {
                copyOnWrite();
                instance.clearFrom();
                return this;
            }
            /**
             * <code>string from = 1;</code>
             * @param value The bytes for from to set.
             * @return This builder for chaining.
             */
            public Builder setFromBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFromBytes(value);
                return this;
            }

            /**
             * <code>string to = 2;</code>
             * @return The to.
             */
            @Override
            public String getTo() {
                return instance.getTo();
            }
            /**
             * <code>string to = 2;</code>
             * @return The bytes for to.
             */
            @Override
            public ByteString
                    getToBytes() {
                return instance.getToBytes();
            }
            /**
             * <code>string to = 2;</code>
             * @param value The to to set.
             * @return This builder for chaining.
             */
            public Builder setTo(
                    String value) {
                copyOnWrite();
                instance.setTo(value);
                return this;
            }
            /**
             * <code>string to = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearTo() {
                copyOnWrite();
                instance.clearTo();
                return this;
            }
            /**
             * <code>string to = 2;</code>
             * @param value The bytes for to to set.
             * @return This builder for chaining.
             */
            public Builder setToBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setToBytes(value);
                return this;
            }


            /**
             * <code>map&lt;string, string&gt; extItsParams = 3;</code>
             */
            @Override
            public int getExtItsParamsCount() {
                // Reads the map through the instance's read-only view. This does not trigger a
                // copy.
                return instance.getExtItsParamsMap().size();
            }
            /**
             * <code>map&lt;string, string&gt; extItsParams = 3;</code>
             */
            @Override

            public boolean containsExtItsParams(
                    String key) {
                Objects.requireNonNull(key);
                return instance.getExtItsParamsMap().containsKey(key);
            }

            /**
             * Leaves an empty mutable map. It is serialized the same as an unset map.
             */
            public Builder clearExtItsParams() {
                copyOnWrite();
                instance.getMutableExtItsParamsMap().clear();
                return this;
            }
            /**
             * <code>map&lt;string, string&gt; extItsParams = 3;</code>
             */

            public Builder removeExtItsParams(
                    String key) {
                // A null key is rejected before copying, so a failed call leaves the builder
                // unchanged.
                Objects.requireNonNull(key);
                copyOnWrite();
                instance.getMutableExtItsParamsMap().remove(key);
                return this;
            }
            /**
             * Use {@link #getExtItsParamsMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, String> getExtItsParams() {
                return getExtItsParamsMap();
            }
            /**
             * <code>map&lt;string, string&gt; extItsParams = 3;</code>
             */
            @Override

            public Map<String, String> getExtItsParamsMap() {
                return Collections.unmodifiableMap(
                        instance.getExtItsParamsMap());
            }
            /**
             * <code>map&lt;string, string&gt; extItsParams = 3;</code>
             */
            @Override

            public String getExtItsParamsOrDefault(
                    String key,
                    String defaultValue) {
                Objects.requireNonNull(key);

                Map<String, String> map = instance.getExtItsParamsMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <code>map&lt;string, string&gt; extItsParams = 3;</code>
             */
            @Override

            public String getExtItsParamsOrThrow(
                    String key) {
                Objects.requireNonNull(key);

                Map<String, String> map = instance.getExtItsParamsMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Both key and value must be non-null. An existing key is overwritten.
             */
            public Builder putExtItsParams(
                    String key,
                    String value) {
                Objects.requireNonNull(key);
                // Both checks run before copyOnWrite(), so a rejected put leaves the builder
                // unchanged.
                Objects.requireNonNull(value);

                copyOnWrite();
                instance.getMutableExtItsParamsMap().put(key, value);
                return this;
            }

            /**
             * Copies every entry into the builder's map. An existing key is overwritten by the
             * value in values.
             */
            public Builder putAllExtItsParams(
                    Map<String, String> values) {
                copyOnWrite();
                instance.getMutableExtItsParamsMap().putAll(values);
                return this;
            }
        }


    }

    /**
     * Immutable message with five string fields, three int32 fields and a string-to-string map.
     * Unset strings read as the default value, int fields read as 0, and the map reads as empty.
     */
    public static final class TtsParam extends
            GeneratedMessageLite<TtsParam, TtsParam.Builder> implements
            TtsParamOrBuilder {
        /**
         * Shared default instance, frozen in the static block below so no caller can change it.
         */
        private static final TtsParam DEFAULT_INSTANCE = new TtsParam();
        private static volatile Parser<TtsParam> PARSER;
        private int bitField0_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private TtsParam() {}

        public static final int TTSTYPE_FIELD_NUMBER = 1;
        private String ttsType_ = "";
        /**
         * <code>string ttsType = 1;</code>
         * @return The ttsType.
         */
        @Override
        public String getTtsType() {
            return ttsType_;
        }
        /**
         * <code>string ttsType = 1;</code>
         * @return The bytes for ttsType.
         */
        @Override
        public ByteString
                getTtsTypeBytes() {
            return ByteString.copyFromUtf8(ttsType_);
        }
        /**
         * <code>string ttsType = 1;</code>
         * @param value The ttsType to set.
         */
        private void setTtsType(
                String value) {
            Objects.requireNonNull(value);

            ttsType_ = value;
        }
        /**
         * <code>string ttsType = 1;</code>
         */
        private void clearTtsType() {

            ttsType_ = getDefaultInstance().getTtsType();
        }
        /**
         * <code>string ttsType = 1;</code>
         * @param value The bytes for ttsType to set.
         */
        private void setTtsTypeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Throws IllegalArgumentException if the bytes are not valid UTF-8.
            checkByteStringIsUtf8(value);

            ttsType_ = value.toStringUtf8();
        }

        public static final int VOICENAME_FIELD_NUMBER = 2;
        private String voiceName_ = "";
        /**
         * <code>string voiceName = 2;</code>
         * @return The voiceName.
         */
        @Override
        public String getVoiceName() {
            return voiceName_;
        }
        /**
         * <code>string voiceName = 2;</code>
         * @return The bytes for voiceName.
         */
        @Override
        public ByteString
                getVoiceNameBytes() {
            return ByteString.copyFromUtf8(voiceName_);
        }
        /**
         * <code>string voiceName = 2;</code>
         * @param value The voiceName to set.
         */
        private void setVoiceName(
                String value) {
            Objects.requireNonNull(value);

            voiceName_ = value;
        }
        /**
         * <code>string voiceName = 2;</code>
         */
        private void clearVoiceName() {

            voiceName_ = getDefaultInstance().getVoiceName();
        }
        /**
         * <code>string voiceName = 2;</code>
         * @param value The bytes for voiceName to set.
         */
        private void setVoiceNameBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            voiceName_ = value.toStringUtf8();
        }

        public static final int SPEED_FIELD_NUMBER = 3;
        /**
         * An int field reads 0 when unset. Setting it to 0 cannot be told apart from leaving it
         * unset.
         */
        private int speed_;
        /**
         * <code>int32 speed = 3;</code>
         * @return The speed.
         */
        @Override
        public int getSpeed() {
            return speed_;
        }
        /**
         * <code>int32 speed = 3;</code>
         * @param value The speed to set.
         */
        private void setSpeed(int value) {

            speed_ = value;
        }
        /**
         * <code>int32 speed = 3;</code>
         */
        private void clearSpeed() {

            speed_ = 0;
        }

        public static final int VOLUME_FIELD_NUMBER = 4;
        private int volume_;
        /**
         * <code>int32 volume = 4;</code>
         * @return The volume.
         */
        @Override
        public int getVolume() {
            return volume_;
        }
        /**
         * <code>int32 volume = 4;</code>
         * @param value The volume to set.
         */
        private void setVolume(int value) {

            volume_ = value;
        }
        /**
         * <code>int32 volume = 4;</code>
         */
        private void clearVolume() {

            volume_ = 0;
        }

        public static final int PITCH_FIELD_NUMBER = 5;
        private int pitch_;
        /**
         * <code>int32 pitch = 5;</code>
         * @return The pitch.
         */
        @Override
        public int getPitch() {
            return pitch_;
        }
        /**
         * <code>int32 pitch = 5;</code>
         * @param value The pitch to set.
         */
        private void setPitch(int value) {

            pitch_ = value;
        }
        /**
         * <code>int32 pitch = 5;</code>
         */
        private void clearPitch() {

            pitch_ = 0;
        }

        public static final int FORMAT_FIELD_NUMBER = 6;
        private String format_ = "";
        /**
         * <code>string format = 6;</code>
         * @return The format.
         */
        @Override
        public String getFormat() {
            return format_;
        }
        /**
         * <code>string format = 6;</code>
         * @return The bytes for format.
         */
        @Override
        public ByteString
                getFormatBytes() {
            return ByteString.copyFromUtf8(format_);
        }
        /**
         * <code>string format = 6;</code>
         * @param value The format to set.
         */
        private void setFormat(
                String value) {
            Objects.requireNonNull(value);

            format_ = value;
        }
        /**
         * <code>string format = 6;</code>
         */
        private void clearFormat() {

            format_ = getDefaultInstance().getFormat();
        }
        /**
         * <code>string format = 6;</code>
         * @param value The bytes for format to set.
         */
        private void setFormatBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            format_ = value.toStringUtf8();
        }

        public static final int AUDIODOWNLOADTYPE_FIELD_NUMBER = 7;
        private String audioDownloadType_ = "";
        /**
         * <code>string audioDownloadType = 7;</code>
         * @return The audioDownloadType.
         */
        @Override
        public String getAudioDownloadType() {
            return audioDownloadType_;
        }
        /**
         * <code>string audioDownloadType = 7;</code>
         * @return The bytes for audioDownloadType.
         */
        @Override
        public ByteString
                getAudioDownloadTypeBytes() {
            return ByteString.copyFromUtf8(audioDownloadType_);
        }
        /**
         * <code>string audioDownloadType = 7;</code>
         * @param value The audioDownloadType to set.
         */
        private void setAudioDownloadType(
                String value) {
            Objects.requireNonNull(value);

            audioDownloadType_ = value;
        }
        /**
         * <code>string audioDownloadType = 7;</code>
         */
        private void clearAudioDownloadType() {

            audioDownloadType_ = getDefaultInstance().getAudioDownloadType();
        }
        /**
         * <code>string audioDownloadType = 7;</code>
         * @param value The bytes for audioDownloadType to set.
         */
        private void setAudioDownloadTypeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            audioDownloadType_ = value.toStringUtf8();
        }

        public static final int CONTEXT_FIELD_NUMBER = 8;
        private String context_ = "";
        /**
         * <code>string context = 8;</code>
         * @return The context.
         */
        @Override
        public String getContext() {
            return context_;
        }
        /**
         * <code>string context = 8;</code>
         * @return The bytes for context.
         */
        @Override
        public ByteString
                getContextBytes() {
            return ByteString.copyFromUtf8(context_);
        }
        /**
         * <code>string context = 8;</code>
         * @param value The context to set.
         */
        private void setContext(
                String value) {
            Objects.requireNonNull(value);

            context_ = value;
        }
        /**
         * <code>string context = 8;</code>
         */
        private void clearContext() {

            context_ = getDefaultInstance().getContext();
        }
        /**
         * <code>string context = 8;</code>
         * @param value The bytes for context to set.
         */
        private void setContextBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            context_ = value.toStringUtf8();
        }

        public static final int EXTTTSPARAMS_FIELD_NUMBER = 9;
        /**
         * Starts as the shared, frozen empty map. internalGetMutableExtTtsParams replaces it with
         * a mutable copy before any write.
         */
        @SuppressWarnings("serial")
        private MapFieldLite<
                String, String> extTtsParams_ = MapFieldLite.emptyMapField();
        private MapFieldLite<String, String>
        internalGetExtTtsParams() {
            return extTtsParams_;
        }
        private MapFieldLite<String, String>
        internalGetMutableExtTtsParams() {
            if (!extTtsParams_.isMutable()) {
                extTtsParams_ = extTtsParams_.mutableCopy();
            }
            return extTtsParams_;
        }

        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        @Override
        public int getExtTtsParamsCount() {
            return internalGetExtTtsParams().size();
        }
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */

        @Override
        public boolean containsExtTtsParams(
                String key) {
            Objects.requireNonNull(key);
            return internalGetExtTtsParams().containsKey(key);
        }
        /**
         * Use {@link #getExtTtsParamsMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getExtTtsParams() {
            return getExtTtsParamsMap();
        }
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        @Override

        public Map<String, String> getExtTtsParamsMap() {
            // A read-only view backed by the field, not a snapshot.
            return Collections.unmodifiableMap(
                    internalGetExtTtsParams());
        }
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        @Override

        public String getExtTtsParamsOrDefault(
                String key,
                String defaultValue) {
            Objects.requireNonNull(key);

            MapFieldLite<String, String> map =
                    internalGetExtTtsParams();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        @Override

        public String getExtTtsParamsOrThrow(
                String key) {
            Objects.requireNonNull(key);

            MapFieldLite<String, String> map =
                    internalGetExtTtsParams();
            // An absent key is an error here. Use getExtTtsParamsOrDefault when absence is
            // expected.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
    }

    /**
     * Read-only view of TtsParam's fields. Unset strings read as the default value, int32 fields
     * read as 0, and the map reads as empty.
     */
    public interface TtsParamOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string ttsType = 1;</code>
         * @return The ttsType.
         */
        String getTtsType();
        /**
         * <code>string ttsType = 1;</code>
         * @return The bytes for ttsType.
         */
        ByteString
                getTtsTypeBytes();

        /**
         * <code>string voiceName = 2;</code>
         * @return The voiceName.
         */
        String getVoiceName();
        /**
         * <code>string voiceName = 2;</code>
         * @return The bytes for voiceName.
         */
        ByteString
                getVoiceNameBytes();

        /**
         * <code>int32 speed = 3;</code>
         * @return The speed.
         */
        int getSpeed();

        /**
         * <code>int32 volume = 4;</code>
         * @return The volume.
         */
        int getVolume();

        /**
         * <code>int32 pitch = 5;</code>
         * @return The pitch.
         */
        int getPitch();

        /**
         * <code>string format = 6;</code>
         * @return The format.
         */
        String getFormat();
        /**
         * <code>string format = 6;</code>
         * @return The bytes for format.
         */
        ByteString
                getFormatBytes();

        /**
         * <code>string audioDownloadType = 7;</code>
         * @return The audioDownloadType.
         */
        String getAudioDownloadType();
        /**
         * <code>string audioDownloadType = 7;</code>
         * @return The bytes for audioDownloadType.
         */
        ByteString
                getAudioDownloadTypeBytes();

        /**
         * <code>string context = 8;</code>
         * @return The context.
         */
        String getContext();
        /**
         * <code>string context = 8;</code>
         * @return The bytes for context.
         */
        ByteString
                getContextBytes();

        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        int getExtTtsParamsCount();
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        boolean containsExtTtsParams(
                String key);
        /**
         * Use {@link #getExtTtsParamsMap()} instead.
         */
        @Deprecated
        Map<String, String>
        getExtTtsParams();
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        Map<String, String>
        getExtTtsParamsMap();
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        String getExtTtsParamsOrDefault(
                String key,
                String defaultValue);
        /**
         * <code>map&lt;string, string&gt; extTtsParams = 9;</code>
         */
        String getExtTtsParamsOrThrow(
                String key);
    }
}
