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

public final class SemanticComprehension {

    /**
     * Read accessors shared by Data and Data.Builder.
     */
    public interface DataOrBuilder extends MessageLiteOrBuilder {
        boolean containsResultParam(String str);

        String getAfterResult();

        ByteString getAfterResultBytes();

        RecogResult getCompleteRecogResult();

        boolean getEndFlag();

        String getItransResult();

        ByteString getItransResultBytes();

        String getPlainRecogResult();

        ByteString getPlainRecogResultBytes();

        int getResultId();

        @Deprecated
        Map<String, String> getResultParam();

        int getResultParamCount();

        Map<String, String> getResultParamMap();

        String getResultParamOrDefault(String str, String str2);

        String getResultParamOrThrow(String str);

        String getSemanticsResult();

        ByteString getSemanticsResultBytes();

        boolean getSessionLast();

        TtsResult getTtsResult();

        String getType();

        ByteString getTypeBytes();

        String getVadResult();

        ByteString getVadResultBytes();

        boolean hasCompleteRecogResult();

        boolean hasTtsResult();
    }

    public interface TtsResultOrBuilder extends MessageLiteOrBuilder {
        boolean containsTtsInfo(String str);

        ByteString getTtsAudioData();

        @Deprecated
        Map<String, String> getTtsInfo();

        int getTtsInfoCount();

        Map<String, String> getTtsInfoMap();

        String getTtsInfoOrDefault(String str, String str2);

        String getTtsInfoOrThrow(String str);

        String getTtsUrl();

        ByteString getTtsUrlBytes();
    }

    /**
     * Message with audio bytes (field 1), a URL (field 2) and a string-to-string info map (field
     * 3). It is immutable once built; change it through Builder.
     */
    public static final class TtsResult extends GeneratedMessageLite<TtsResult, TtsResult.Builder> implements TtsResultOrBuilder {
        public static final int TTSAUDIODATA_FIELD_NUMBER = 1;
        public static final int TTSINFO_FIELD_NUMBER = 3;
        public static final int TTSURL_FIELD_NUMBER = 2;
        private static final TtsResult DEFAULT_INSTANCE = new TtsResult();
        private static volatile Parser<TtsResult> PARSER;
        private int bitField0_;
        private MapFieldLite<String, String> ttsInfo_ = MapFieldLite.emptyMapField();
        private ByteString ttsAudioData_ = ByteString.EMPTY;
        private String ttsUrl_ = "";

        static {
            // The default instance is shared by getters, parsers and builders, so it is frozen
            // once at class load.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private TtsResult() {
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public ByteString getTtsAudioData() {
            return this.ttsAudioData_;
        }

        private void setTtsAudioData(ByteString value) {
            Objects.requireNonNull(value);
            this.ttsAudioData_ = value;
        }

        private void clearTtsAudioData() {
            // Resets to the default instance's value, an empty ByteString.
            this.ttsAudioData_ = getDefaultInstance().getTtsAudioData();
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public String getTtsUrl() {
            return this.ttsUrl_;
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public ByteString getTtsUrlBytes() {
            // Encodes a new ByteString on every call, so repeated reads pay the encoding each
            // time.
            return ByteString.copyFromUtf8(this.ttsUrl_);
        }

        private void setTtsUrl(String value) {
            Objects.requireNonNull(value);
            this.ttsUrl_ = value;
        }

        private void clearTtsUrl() {
            this.ttsUrl_ = getDefaultInstance().getTtsUrl();
        }

        private void setTtsUrlBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 before they are decoded into the string.
            checkByteStringIsUtf8(value);
            this.ttsUrl_ = value.toStringUtf8();
        }

        private MapFieldLite<String, String> internalGetTtsInfo() {
            return this.ttsInfo_;
        }

        private MapFieldLite<String, String> internalGetMutableTtsInfo() {
            // The field may still be the shared immutable empty map or a frozen one, so it is
            // copied on the first write.
            if (!this.ttsInfo_.isMutable()) {
                this.ttsInfo_ = this.ttsInfo_.mutableCopy();
            }
            return this.ttsInfo_;
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public int getTtsInfoCount() {
            return internalGetTtsInfo().size();
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public boolean containsTtsInfo(String key) {
            Objects.requireNonNull(key);
            return internalGetTtsInfo().containsKey(key);
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        @Deprecated
        public Map<String, String> getTtsInfo() {
            return getTtsInfoMap();
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public Map<String, String> getTtsInfoMap() {
            // Read-only view. Changes go through the Builder.
            return Collections.unmodifiableMap(internalGetTtsInfo());
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public String getTtsInfoOrDefault(String key, String defaultValue) {
            Objects.requireNonNull(key);
            MapFieldLite<String, String> map = internalGetTtsInfo();
            // Returns defaultValue, which may be null, only when the key is absent. A stored empty
            // value is still returned.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
        public String getTtsInfoOrThrow(String key) {
            Objects.requireNonNull(key);
            MapFieldLite<String, String> map = internalGetTtsInfo();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            // A missing key throws IllegalArgumentException rather than returning null.
            throw new IllegalArgumentException();
        }

        private Map<String, String> getMutableTtsInfoMap() {
            return internalGetMutableTtsInfo();
        }

        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
            // Empty bytes and empty strings are the field defaults and are left off the wire. A
            // reader gets the same empty values back.
            if (!this.ttsAudioData_.isEmpty()) {
                output.writeBytes(1, this.ttsAudioData_);
            }
            if (!this.ttsUrl_.isEmpty()) {
                output.writeString(2, getTtsUrl());
            }
            // Each map entry is written as its own field-3 record holding a key and a value, in
            // the map's iteration order.
            for (Map.Entry<String, String> entry : internalGetTtsInfo().entrySet()) {
                ((MapEntryLite) TtsInfoDefaultEntryHolder.defaultEntry).serializeTo(output, 3, entry.getKey(), entry.getValue());
            }
        }

        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. Caching is sound because a built message does
            // not change, and builders copy before writing.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            // Must mirror writeTo exactly, skipping the same empty fields, so the cached size
            // matches the bytes actually written.
            if (!this.ttsAudioData_.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, this.ttsAudioData_);
            }
            if (!this.ttsUrl_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(2, getTtsUrl());
            }
            for (Map.Entry<String, String> entry : internalGetTtsInfo().entrySet()) {
                size2 += ((MapEntryLite) TtsInfoDefaultEntryHolder.defaultEntry).computeMessageSize(3, entry.getKey(), entry.getValue());
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        /**
         * Every parse overload uses DEFAULT_INSTANCE as the prototype. Malformed input throws
         * InvalidProtocolBufferException.
         */
        public static TtsResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TtsResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TtsResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TtsResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TtsResult parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TtsResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then exactly that many bytes as one message. It returns null if
         * the stream is already at its end.
         */
        public static TtsResult parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TtsResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TtsResult parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TtsResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TtsResult prototype) {
            // Starts from the empty default and merges the prototype in, so the prototype's set
            // fields replace the defaults.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TtsResult();
                case IS_INITIALIZED:
                    // Any non-null answer reports the message as initialized. This type checks no
                    // fields.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the map, so a built message and the shared default both reject later
                    // edits to it.
                    this.ttsInfo_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    TtsResult other = (TtsResult) arg1;
                    // Presence of the audio bytes is tested by identity with ByteString.EMPTY, not
                    // by length, while the URL is tested with isEmpty.
                    this.ttsAudioData_ = visitor.visitByteString(this.ttsAudioData_ != ByteString.EMPTY, this.ttsAudioData_, other.ttsAudioData_ != ByteString.EMPTY, other.ttsAudioData_);
                    this.ttsUrl_ = visitor.visitString(!this.ttsUrl_.isEmpty(), this.ttsUrl_, !other.ttsUrl_.isEmpty(), other.ttsUrl_);
                    this.ttsInfo_ = visitor.visitMap(this.ttsInfo_, other.internalGetTtsInfo());
                    // Presence bits are combined only when the visitor is merging, not for other
                    // visits.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each loop pass reads one field key. The loop ends on the end of
                            // input, on an end-group tag, or when an exception leaves it.
                            int tag = input.readTag();
                            // A tag of 0 means the input is exhausted.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the
                                // length-delimited audio bytes. If field 1 appears again, the
                                // later value replaces the earlier one.
                                this.ttsAudioData_ = input.readBytes();
                            } else if (tag == 18) {
                                // Tag 18 is field 2, length-delimited (2 << 3 | 2). The text must
                                // be valid UTF-8 or the read fails.
                                this.ttsUrl_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                // Tag 26 is field 3 (3 << 3 | 2), and each occurrence carries one
                                // map entry. The map may still be the shared immutable empty one,
                                // so it is copied before entries are added.
                                if (!this.ttsInfo_.isMutable()) {
                                    this.ttsInfo_ = this.ttsInfo_.mutableCopy();
                                }
                                TtsInfoDefaultEntryHolder.defaultEntry.parseInto(this.ttsInfo_, input, extensionRegistry);
                            } else if (!input.skipField(tag)) {
                                // Unknown fields are skipped and not kept. skipField returns false
                                // on an end-group tag, which also ends this message.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception, so the
                            // caller can see what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Other I/O failures are rewrapped as a protocol buffer error carrying
                            // the same partial message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked creation. PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (TtsResult.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Stream parsing ends here with a non-null result. The parsed state lives in this
            // instance, not in the returned object.
            return DEFAULT_INSTANCE;
        }

        /**
         * Wraps a private message instance. Every setter copies that instance first, then
         * delegates to the message's private setter.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TtsResult, Builder> implements TtsResultOrBuilder {
            private Builder() {
                super(TtsResult.DEFAULT_INSTANCE);
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public ByteString getTtsAudioData() {
                return ((TtsResult) this.instance).getTtsAudioData();
            }

            public Builder setTtsAudioData(ByteString value) {
                // Copies the message before the first change, so an instance already returned by
                // build() stays as it was.
                copyOnWrite();
                ((TtsResult) this.instance).setTtsAudioData(value);
                return this;
            }

            public Builder clearTtsAudioData() {
                copyOnWrite();
                ((TtsResult) this.instance).clearTtsAudioData();
                return this;
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public String getTtsUrl() {
                return ((TtsResult) this.instance).getTtsUrl();
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public ByteString getTtsUrlBytes() {
                return ((TtsResult) this.instance).getTtsUrlBytes();
            }

            public Builder setTtsUrl(String value) {
                copyOnWrite();
                ((TtsResult) this.instance).setTtsUrl(value);
                return this;
            }

            public Builder clearTtsUrl() {
                copyOnWrite();
                ((TtsResult) this.instance).clearTtsUrl();
                return this;
            }

            public Builder setTtsUrlBytes(ByteString value) {
                copyOnWrite();
                ((TtsResult) this.instance).setTtsUrlBytes(value);
                return this;
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public int getTtsInfoCount() {
                return ((TtsResult) this.instance).getTtsInfoMap().size();
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public boolean containsTtsInfo(String key) {
                Objects.requireNonNull(key);
                return ((TtsResult) this.instance).getTtsInfoMap().containsKey(key);
            }

            public Builder clearTtsInfo() {
                copyOnWrite();
                ((TtsResult) this.instance).getMutableTtsInfoMap().clear();
                return this;
            }

            public Builder removeTtsInfo(String key) {
                // The key is checked before copyOnWrite, so a null key leaves the builder
                // untouched.
                Objects.requireNonNull(key);
                copyOnWrite();
                ((TtsResult) this.instance).getMutableTtsInfoMap().remove(key);
                return this;
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            @Deprecated
            public Map<String, String> getTtsInfo() {
                return getTtsInfoMap();
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public Map<String, String> getTtsInfoMap() {
                return Collections.unmodifiableMap(((TtsResult) this.instance).getTtsInfoMap());
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public String getTtsInfoOrDefault(String key, String defaultValue) {
                Objects.requireNonNull(key);
                Map<String, String> map = ((TtsResult) this.instance).getTtsInfoMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override // oblelia.SemanticComprehension.TtsResultOrBuilder
            public String getTtsInfoOrThrow(String key) {
                Objects.requireNonNull(key);
                Map<String, String> map = ((TtsResult) this.instance).getTtsInfoMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }

            public Builder putTtsInfo(String key, String value) {
                // Null keys and values are refused before any copy is made.
                Objects.requireNonNull(key);
                Objects.requireNonNull(value);
                copyOnWrite();
                ((TtsResult) this.instance).getMutableTtsInfoMap().put(key, value);
                return this;
            }

            public Builder putAllTtsInfo(Map<String, String> values) {
                copyOnWrite();
                ((TtsResult) this.instance).getMutableTtsInfoMap().putAll(values);
                return this;
            }
        }

        public static TtsResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TtsResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private static final class TtsInfoDefaultEntryHolder {
            /**
             * Template used to encode and parse map entries. Key and value are both strings and
             * both default to empty.
             */
            static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }
    }

    /**
     * One result message. Text fields default to empty strings, the two nested results to null
     * (absent), and resultParam to the shared empty map.
     */
    public static final class Data extends GeneratedMessageLite<Data, Data.Builder> implements DataOrBuilder {
        public static final int AFTERRESULT_FIELD_NUMBER = 6;
        public static final int COMPLETERECOGRESULT_FIELD_NUMBER = 4;
        private static final Data DEFAULT_INSTANCE = new Data();
        public static final int ENDFLAG_FIELD_NUMBER = 11;
        public static final int ITRANSRESULT_FIELD_NUMBER = 7;
        private static volatile Parser<Data> PARSER;
        public static final int PLAINRECOGRESULT_FIELD_NUMBER = 3;
        public static final int RESULTID_FIELD_NUMBER = 9;
        public static final int RESULTPARAM_FIELD_NUMBER = 12;
        public static final int SEMANTICSRESULT_FIELD_NUMBER = 2;
        public static final int SESSIONLAST_FIELD_NUMBER = 10;
        public static final int TTSRESULT_FIELD_NUMBER = 5;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int VADRESULT_FIELD_NUMBER = 8;
        private int bitField0_;
        private RecogResult completeRecogResult_;
        private boolean endFlag_;
        private int resultId_;
        private boolean sessionLast_;
        private TtsResult ttsResult_;
        private String type_ = "";
        private String semanticsResult_ = "";
        private String plainRecogResult_ = "";
        private String afterResult_ = "";
        private String itransResult_ = "";
        private MapFieldLite<String, String> resultParam_ = MapFieldLite.emptyMapField();
        private String vadResult_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Data() {
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public String getType() {
            return this.type_;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public ByteString getTypeBytes() {
            return ByteString.copyFromUtf8(this.type_);
        }

        private void setType(String value) {
            Objects.requireNonNull(value);
            this.type_ = value;
        }

        private void clearType() {
            this.type_ = getDefaultInstance().getType();
        }

        private void setTypeBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.type_ = value.toStringUtf8();
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public String getSemanticsResult() {
            return this.semanticsResult_;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public ByteString getSemanticsResultBytes() {
            return ByteString.copyFromUtf8(this.semanticsResult_);
        }

        private void setSemanticsResult(String value) {
            Objects.requireNonNull(value);
            this.semanticsResult_ = value;
        }

        private void clearSemanticsResult() {
            this.semanticsResult_ = getDefaultInstance().getSemanticsResult();
        }

        private void setSemanticsResultBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.semanticsResult_ = value.toStringUtf8();
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public String getPlainRecogResult() {
            return this.plainRecogResult_;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public ByteString getPlainRecogResultBytes() {
            return ByteString.copyFromUtf8(this.plainRecogResult_);
        }

        private void setPlainRecogResult(String value) {
            Objects.requireNonNull(value);
            this.plainRecogResult_ = value;
        }

        private void clearPlainRecogResult() {
            this.plainRecogResult_ = getDefaultInstance().getPlainRecogResult();
        }

        private void setPlainRecogResultBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.plainRecogResult_ = value.toStringUtf8();
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public boolean hasCompleteRecogResult() {
            // Presence is tracked by null, not by content: a set but empty RecogResult still
            // counts as present.
            return this.completeRecogResult_ != null;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public RecogResult getCompleteRecogResult() {
            RecogResult recogResult = this.completeRecogResult_;
            // Never returns null. An absent field reads as the default instance.
            return recogResult == null ? RecogResult.getDefaultInstance() : recogResult;
        }

        private void setCompleteRecogResult(RecogResult value) {
            Objects.requireNonNull(value);
            this.completeRecogResult_ = value;
        }

        private void setCompleteRecogResult(RecogResult.Builder builderForValue) {
            this.completeRecogResult_ = builderForValue.build();
        }

        private void mergeCompleteRecogResult(RecogResult value) {
            RecogResult recogResult = this.completeRecogResult_;
            // An unset field, or one holding the shared default, is replaced outright rather than
            // merged.
            if (recogResult == null || recogResult == RecogResult.getDefaultInstance()) {
                this.completeRecogResult_ = value;
            } else {
                // Otherwise the fields of value are merged over the existing message. buildPartial
                // skips the initialization check.
                this.completeRecogResult_ = RecogResult.newBuilder(this.completeRecogResult_).mergeFrom(value).buildPartial();
            }
        }

        private void clearCompleteRecogResult() {
            // Null makes hasCompleteRecogResult return false again.
            this.completeRecogResult_ = null;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public boolean hasTtsResult() {
            return this.ttsResult_ != null;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public TtsResult getTtsResult() {
            TtsResult ttsResult = this.ttsResult_;
            return ttsResult == null ? TtsResult.getDefaultInstance() : ttsResult;
        }

        private void setTtsResult(TtsResult value) {
            Objects.requireNonNull(value);
            this.ttsResult_ = value;
        }

        private void setTtsResult(TtsResult.Builder builderForValue) {
            this.ttsResult_ = builderForValue.build();
        }

        private void mergeTtsResult(TtsResult value) {
            TtsResult ttsResult = this.ttsResult_;
            // Same rule as mergeCompleteRecogResult: with nothing to merge into, value is taken as
            // is.
            if (ttsResult == null || ttsResult == TtsResult.getDefaultInstance()) {
                this.ttsResult_ = value;
            } else {
                this.ttsResult_ = TtsResult.newBuilder(this.ttsResult_).mergeFrom(value).buildPartial();
            }
        }

        private void clearTtsResult() {
            // Null makes hasTtsResult return false, and getTtsResult falls back to the default
            // instance.
            this.ttsResult_ = null;
        }

        @Override // oblelia.SemanticComprehension.DataOrBuilder
        public String getAfterResult() {
            return this.afterResult_;
        }
    }
}
