package oblelia;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/**
 * 语义理解API定义
 */
public final class SemanticComprehension {

    /**
     * Immutable message for recognition settings. Its setters are private, so it is changed only
     * through code inside this class, and its string fields are never null.
     */
    public static final class RecognitionParam extends
            com.google.protobuf.GeneratedMessageLite<
                    RecognitionParam, RecognitionParam.Builder> implements
            RecognitionParamOrBuilder {
        private static volatile Parser<RecognitionParam> PARSER;
        /**
         * Every parse and every new builder starts from this shared instance. It must be frozen
         * before first use.
         */
        private static final RecognitionParam DEFAULT_INSTANCE = new RecognitionParam();

        static {
            // Runs before any caller can reach DEFAULT_INSTANCE, so nothing can mutate the shared
            // map fields.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Strings start non-null, so the getters never return null and the isEmpty checks
         * elsewhere are safe.
         */
        private RecognitionParam() {
            format_ = "";
            resultLevel_ = "";
        }


        public static final int EXTRECOGNITIONPARAMS_FIELD_NUMBER = 9;
        private com.google.protobuf.MapFieldLite<
                java.lang.String, java.lang.String> extRecognitionParams_ =
                com.google.protobuf.MapFieldLite.emptyMapField();
        private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
        internalGetExtRecognitionParams() {
            return extRecognitionParams_;
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extRecognitionParams = 9;</code>
         */
        @SuppressWarnings("unused")
        private java.util.Map<java.lang.String, java.lang.String>
        getMutableExtRecognitionParamsMap() {
            return internalGetMutableExtRecognitionParams();
        }
        private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
        internalGetMutableExtRecognitionParams() {
            // The field starts as the shared empty map, so it must be copied before its first
            // change. After that the same mutable map is reused.
            if (!extRecognitionParams_.isMutable()) {
                extRecognitionParams_ = extRecognitionParams_.mutableCopy();
            }
            return extRecognitionParams_;
        }

        @java.lang.Override
        public int getExtRecognitionParamsCount() {
            return internalGetExtRecognitionParams().size();
        }

        @java.lang.Override
        public boolean containsExtRecognitionParams(java.lang.String key) {
            // A null key throws rather than returning false. Map keys can never be null.
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetExtRecognitionParams().containsKey(key);
        }

        /**
         * Use {@link #getExtRecognitionParamsMap()} instead.
         */
        @java.lang.Override
        @java.lang.Deprecated
        public Map<java.lang.String, java.lang.String> getExtRecognitionParams() {
            return getExtRecognitionParamsMap();
        }

        @java.lang.Override
        public Map<java.lang.String, java.lang.String> getExtRecognitionParamsMap() {
            // A read-only view. Callers cannot change the message through it, but it reflects the
            // backing map.
            return Collections.unmodifiableMap(internalGetExtRecognitionParams());
        }

        @java.lang.Override
        public java.lang.String getExtRecognitionParamsOrDefault(
                java.lang.String key,
                java.lang.String defaultValue) {
            // The default is returned only when the key is absent. A present key returns its
            // stored value.
            if (key == null) {
                throw new NullPointerException();
            }
            Map<java.lang.String, java.lang.String> map = internalGetExtRecognitionParams();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @java.lang.Override
        public java.lang.String getExtRecognitionParamsOrThrow(java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<java.lang.String, java.lang.String> map = internalGetExtRecognitionParams();
            // An absent key is reported as IllegalArgumentException, not NoSuchElementException or
            // null.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        private int bitField0_;
        public static final int FORMAT_FIELD_NUMBER = 1;
        private java.lang.String format_;
        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        public java.lang.String getFormat() {
            return format_;
        }
        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        public com.google.protobuf.ByteString
        getFormatBytes() {
            // Encodes a new UTF-8 ByteString on every call, so callers inside loops should keep
            // the result.
            return com.google.protobuf.ByteString.copyFromUtf8(format_);
        }
        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        private void setFormat(
                java.lang.String value) {
            // Null is refused because the field must stay non-null. Clear the field instead of
            // passing null.
            if (value == null) {
                throw new NullPointerException();
            }

            format_ = value;
        }
        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        private void clearFormat() {

            // Resets to the default instance's value rather than to null, which keeps the non-null
            // rule.
            format_ = getDefaultInstance().getFormat();
        }
        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        private void setFormatBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them, so format_ always holds
            // decodable text.
            checkByteStringIsUtf8(value);
            format_ = value.toStringUtf8();
        }

        public static final int SAMPLERATE_FIELD_NUMBER = 2;
        private int sampleRate_;
        /**
         * <pre>
         * 采样率
         * </pre>
         *
         * <code>int32 sampleRate = 2;</code>
         */
        public int getSampleRate() {
            return sampleRate_;
        }
        /**
         * <pre>
         * 采样率
         * </pre>
         *
         * <code>int32 sampleRate = 2;</code>
         */
        private void setSampleRate(int value) {

            sampleRate_ = value;
        }
        /**
         * <pre>
         * 采样率
         * </pre>
         *
         * <code>int32 sampleRate = 2;</code>
         */
        private void clearSampleRate() {

            sampleRate_ = 0;
        }

        public static final int SPEEXSIZE_FIELD_NUMBER = 3;
        private int speexSize_;
        /**
         * <code>int32 speexSize = 3;</code>
         */
        public int getSpeexSize() {
            return speexSize_;
        }
        /**
         * <code>int32 speexSize = 3;</code>
         */
        private void setSpeexSize(int value) {

            speexSize_ = value;
        }
        /**
         * <code>int32 speexSize = 3;</code>
         */
        private void clearSpeexSize() {

            speexSize_ = 0;
        }

        public static final int RESULTLEVEL_FIELD_NUMBER = 4;
        private java.lang.String resultLevel_;
        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        public java.lang.String getResultLevel() {
            return resultLevel_;
        }
        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        public com.google.protobuf.ByteString
        getResultLevelBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(resultLevel_);
        }
        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        private void setResultLevel(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            resultLevel_ = value;
        }
        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        private void clearResultLevel() {

            // Resets to the default instance's value, keeping resultLevel_ non-null.
            resultLevel_ = getDefaultInstance().getResultLevel();
        }
        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        private void setResultLevelBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them in resultLevel_.
            checkByteStringIsUtf8(value);
            resultLevel_ = value.toStringUtf8();
        }

        public static final int ISVAD_FIELD_NUMBER = 6;
        private boolean isVad_;
        /**
         * <code>bool isVad = 6;</code>
         */
        public boolean getIsVad() {
            return isVad_;
        }
        /**
         * <code>bool isVad = 6;</code>
         */
        private void setIsVad(boolean value) {

            isVad_ = value;
        }
        /**
         * <code>bool isVad = 6;</code>
         */
        private void clearIsVad() {

            isVad_ = false;
        }

        public static final int EOS_FIELD_NUMBER = 7;
        private int eos_;
        /**
         * <code>int32 eos = 7;</code>
         */
        public int getEos() {
            return eos_;
        }
        /**
         * <code>int32 eos = 7;</code>
         */
        private void setEos(int value) {

            eos_ = value;
        }
        /**
         * <code>int32 eos = 7;</code>
         */
        private void clearEos() {

            eos_ = 0;
        }

        public static final int RECOGNITIONUSERDATA_FIELD_NUMBER = 8;
        private RecognitionUserData recognitionUserData_;
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        @java.lang.Override
        public boolean hasRecognitionUserData() {
            // Presence is tracked only by the null check. Setting the default instance still
            // counts as present.
            return recognitionUserData_ != null;
        }
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        @java.lang.Override
        public RecognitionUserData getRecognitionUserData() {
            // Never returns null. An absent field reads as the empty default instance.
            return recognitionUserData_ == null ? RecognitionUserData.getDefaultInstance() : recognitionUserData_;
        }
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        private void setRecognitionUserData(RecognitionUserData value) {
            // Null is refused. Use clearRecognitionUserData to remove the field.
            if (value == null) {
                throw new NullPointerException();
            }
            recognitionUserData_ = value;

        }
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        private void setRecognitionUserData(
                RecognitionUserData.Builder builderForValue) {
            // The builder is built at call time, so later changes to that builder do not reach
            // this field.
            recognitionUserData_ = builderForValue.build();

        }
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        private void mergeRecognitionUserData(RecognitionUserData value) {
            // A present, non-default value is merged field by field through a builder. A null or
            // default current value is simply replaced by value.
            if (recognitionUserData_ != null &&
                    recognitionUserData_ != RecognitionUserData.getDefaultInstance()) {
                recognitionUserData_ =
                        RecognitionUserData.newBuilder(recognitionUserData_).mergeFrom(value).buildPartial();
            } else {
                recognitionUserData_ = value;
            }

        }
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        private void clearRecognitionUserData() {  recognitionUserData_ = null;

        }
    }

    /**
     * Read access shared by RecognitionParam and its builder. Map getters throw on a null key.
     */
    public interface RecognitionParamOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        java.lang.String getFormat();
        /**
         * <pre>
         * 音频格式
         * </pre>
         *
         * <code>string format = 1;</code>
         */
        com.google.protobuf.ByteString
        getFormatBytes();

        /**
         * <pre>
         * 采样率
         * </pre>
         *
         * <code>int32 sampleRate = 2;</code>
         */
        int getSampleRate();

        /**
         * <code>int32 speexSize = 3;</code>
         */
        int getSpeexSize();

        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        java.lang.String getResultLevel();
        /**
         * <pre>
         * 结果等级
         * </pre>
         *
         * <code>string resultLevel = 4;</code>
         */
        com.google.protobuf.ByteString
        getResultLevelBytes();

        /**
         * <code>bool isVad = 6;</code>
         */
        boolean getIsVad();

        /**
         * <code>int32 eos = 7;</code>
         */
        int getEos();

        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        boolean hasRecognitionUserData();
        /**
         * <pre>
         * 详见RecognitionUserData
         * </pre>
         *
         * <code>.oblelia.RecognitionUserData recognitionUserData = 8;</code>
         */
        RecognitionUserData getRecognitionUserData();

        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extRecognitionParams = 9;</code>
         */
        int getExtRecognitionParamsCount();
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extRecognitionParams = 9;</code>
         */
        boolean containsExtRecognitionParams(
                java.lang.String key);
        /**
         * Use {@link #getExtRecognitionParamsMap()} instead.
         */
        @java.lang.Deprecated
        java.util.Map<java.lang.String, java.lang.String>
        getExtRecognitionParams();
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extRecognitionParams = 9;</code>
         */
        java.util.Map<java.lang.String, java.lang.String>
        getExtRecognitionParamsMap();
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extRecognitionParams = 9;</code>
         */

        java.lang.String getExtRecognitionParamsOrDefault(
                java.lang.String key,
                java.lang.String defaultValue);
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; extRecognitionParams = 9;</code>
         */

        java.lang.String getExtRecognitionParamsOrThrow(
                java.lang.String key);
    }
    /**
     * Immutable message for user data: the hotWords string and the sceneInfo string map. Changes
     * go through its Builder.
     */
    public static final class RecognitionUserData extends
            com.google.protobuf.GeneratedMessageLite<
                    RecognitionUserData, RecognitionUserData.Builder> implements
            RecognitionUserDataOrBuilder {
        private static volatile Parser<RecognitionUserData> PARSER;
        private static final RecognitionUserData DEFAULT_INSTANCE = new RecognitionUserData();
        private int bitField0_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * hotWords starts non-null, so writeTo and getSerializedSize can call isEmpty without a
         * null check.
         */
        private RecognitionUserData() {
            hotWords_ = "";
        }

        public static final int HOTWORDS_FIELD_NUMBER = 1;
        private java.lang.String hotWords_;
        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        public java.lang.String getHotWords() {
            return hotWords_;
        }
        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        public com.google.protobuf.ByteString
        getHotWordsBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(hotWords_);
        }
        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        private void setHotWords(
                java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            hotWords_ = value;
        }
        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        private void clearHotWords() {

            // Resets to the default instance's value, keeping hotWords_ non-null.
            hotWords_ = getDefaultInstance().getHotWords();
        }
        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        private void setHotWordsBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them in hotWords_.
            checkByteStringIsUtf8(value);
            hotWords_ = value.toStringUtf8();
        }

        public static final int SCENEINFO_FIELD_NUMBER = 2;
        /**
         * This holder class is loaded only on first use. It describes each sceneInfo entry as a
         * string key and string value, and the same entry description is used to write, size and
         * parse entries.
         */
        private static final class SceneInfoDefaultEntryHolder {
            static final com.google.protobuf.MapEntryLite<
                    java.lang.String, java.lang.String> defaultEntry =
                    com.google.protobuf.MapEntryLite
                            .<java.lang.String, java.lang.String>newDefaultInstance(
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "",
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "");
        }
        private com.google.protobuf.MapFieldLite<
                java.lang.String, java.lang.String> sceneInfo_ =
                com.google.protobuf.MapFieldLite.emptyMapField();
        private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
        internalGetSceneInfo() {
            return sceneInfo_;
        }
        private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
        internalGetMutableSceneInfo() {
            // Same copy-before-first-write rule as in the parse path, so the shared empty map is
            // never changed.
            if (!sceneInfo_.isMutable()) {
                sceneInfo_ = sceneInfo_.mutableCopy();
            }
            return sceneInfo_;
        }

        @java.lang.Override
        public int getSceneInfoCount() {
            return internalGetSceneInfo().size();
        }

        @java.lang.Override
        public boolean containsSceneInfo(java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetSceneInfo().containsKey(key);
        }

        /**
         * Use {@link #getSceneInfoMap()} instead.
         */
        @java.lang.Override
        @java.lang.Deprecated
        public Map<java.lang.String, java.lang.String> getSceneInfo() {
            return getSceneInfoMap();
        }

        @java.lang.Override
        public Map<java.lang.String, java.lang.String> getSceneInfoMap() {
            // A read-only view over the message's own map, not a copy.
            return Collections.unmodifiableMap(internalGetSceneInfo());
        }

        @java.lang.Override
        public java.lang.String getSceneInfoOrDefault(
                java.lang.String key,
                java.lang.String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<java.lang.String, java.lang.String> map = internalGetSceneInfo();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @java.lang.Override
        public java.lang.String getSceneInfoOrThrow(java.lang.String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<java.lang.String, java.lang.String> map = internalGetSceneInfo();
            // An absent key is reported as IllegalArgumentException.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * <pre>
         * 场景信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; sceneInfo = 2;</code>
         */
        @SuppressWarnings("unused")
        private java.util.Map<java.lang.String, java.lang.String>
        getMutableSceneInfoMap() {
            return internalGetMutableSceneInfo();
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // An empty hotWords is the field default and is left off the wire, so a reader sees it
            // as empty again.
            if (!hotWords_.isEmpty()) {
                output.writeString(1, getHotWords());
            }
            // Each entry is written as a separate field-2 record in map iteration order. The byte
            // output therefore depends on that order, while the decoded map does not.
            for (Map.Entry<java.lang.String, java.lang.String> entry : internalGetSceneInfo().entrySet()) {
                SceneInfoDefaultEntryHolder.defaultEntry
                        .serializeTo(output, 2, entry.getKey(), entry.getValue());
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed. Caching is sound only because a built message is
            // not changed afterwards.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // This count must match exactly what writeTo emits, field for field. Otherwise length
            // prefixes written by enclosing messages would be wrong.
            size = 0;
            if (!hotWords_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getHotWords());
            }
            for (Map.Entry<java.lang.String, java.lang.String> entry : internalGetSceneInfo().entrySet()) {
                size += SceneInfoDefaultEntryHolder.defaultEntry
                        .computeMessageSize(2, entry.getKey(), entry.getValue());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parseFrom variants start from DEFAULT_INSTANCE, and they throw
         * InvalidProtocolBufferException on malformed input.
         */
        public static RecognitionUserData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecognitionUserData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecognitionUserData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecognitionUserData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RecognitionUserData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecognitionUserData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes. It returns null when the stream
         * is already at its end.
         */
        public static RecognitionUserData parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RecognitionUserData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecognitionUserData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecognitionUserData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecognitionUserData.Builder newBuilder() {
            // The builder shares DEFAULT_INSTANCE until its first write, when copyOnWrite makes a
            // private copy.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static RecognitionUserData.Builder newBuilder(RecognitionUserData prototype) {
            // The result holds the same field values as prototype. Only non-empty hotWords and all
            // sceneInfo entries carry over.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        // 由GeneratedMessageLite调用，按请求的操作分派
        @java.lang.Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecognitionUserData();
                // A non-null result means initialized. No field here is required, so every
                // instance passes.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes the map so the built message and its default instance can be shared
                // without copies.
                case MAKE_IMMUTABLE:
                    sceneInfo_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new RecognitionUserData.Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    RecognitionUserData other = (RecognitionUserData) arg1;
                    // The presence flags are "non-empty". Under a merge visitor, a non-empty
                    // hotWords in other replaces this one and an empty one leaves it unchanged.
                    hotWords_ = visitor.visitString(!hotWords_.isEmpty(), hotWords_,
                            !other.hotWords_.isEmpty(), other.hotWords_);
                    // Under a merge, entries from other are added, and other's value wins for a
                    // key present in both.
                    sceneInfo_ = visitor.visitMap(sceneInfo_, other.internalGetSceneInfo());
                    // bitField0_ is combined only when merging. Other visitors, such as equality
                    // checks, must not alter it.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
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
                                // A tag of 0 means the input is exhausted, which ends the loop
                                // normally.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) |
                                // 2 = 10. Any other wire type for field 1 is not matched here and
                                // is skipped as unknown.
                                case 10:
                                    hotWords_ = input.readStringRequireUtf8();
                                    break;
                                // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18. Each map
                                // entry arrives as its own tagged sub-message, so this case runs
                                // once per entry. A repeated key overwrites the earlier value.
                                case 18:
                                    // The map may still be the shared empty or frozen instance, so
                                    // it is copied before the first entry is put into it.
                                    if (!sceneInfo_.isMutable()) {
                                        sceneInfo_ = sceneInfo_.mutableCopy();
                                    }
                                    SceneInfoDefaultEntryHolder.defaultEntry.parseInto(sceneInfo_, input, extensionRegistry);
                                    break;
                                default:
                                    // Unknown fields are discarded, not kept. skipField returns
                                    // false on an end-group tag, which also ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // This method declares no checked exceptions, so parse errors travel
                            // wrapped in a RuntimeException. The exception carries the partly
                            // filled message as the unfinished message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors are turned into InvalidProtocolBufferException
                            // first, so callers see a single error type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                // Falls through to the shared return of DEFAULT_INSTANCE below, as
                // MERGE_FROM_STREAM does after its loop.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: PARSER is volatile, so a thread that sees it
                    // non-null also sees it fully built. At most one parser is ever stored.
                    if (PARSER == null) {
                        synchronized (RecognitionUserData.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                // Any operation not listed here is unsupported by this message.
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static RecognitionUserData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RecognitionUserData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Builder methods call copyOnWrite before each change, so a message already returned by
         * build() is never changed afterwards.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<RecognitionUserData, RecognitionUserData.Builder> implements
                RecognitionUserDataOrBuilder {
            private Builder() {
                super(RecognitionUserData.DEFAULT_INSTANCE);
            }

            @java.lang.Override
            public java.lang.String getHotWords() {
                return instance.getHotWords();
            }

            @java.lang.Override
            public ByteString getHotWordsBytes() {
                return instance.getHotWordsBytes();
            }

            public RecognitionUserData.Builder setHotWords(java.lang.String value) {
                copyOnWrite();
                instance.setHotWords(value);
                return this;
            }

            public RecognitionUserData.Builder clearHotWords() {
                copyOnWrite();
                instance.clearHotWords();
                return this;
            }

            public RecognitionUserData.Builder setHotWordsBytes(ByteString value) {
                copyOnWrite();
                instance.setHotWordsBytes(value);
                return this;
            }

            @java.lang.Override
            public int getSceneInfoCount() {
                // Reads the builder's current instance, so the count reflects puts and removes
                // made so far.
                return instance.getSceneInfoMap().size();
            }

            @java.lang.Override
            public boolean containsSceneInfo(java.lang.String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return instance.getSceneInfoMap().containsKey(key);
            }

            public RecognitionUserData.Builder clearSceneInfo() {
                copyOnWrite();
                // Clears only the builder's private copy. Messages built earlier keep their
                // entries.
                instance.getMutableSceneInfoMap().clear();
                return this;
            }

            public RecognitionUserData.Builder removeSceneInfo(java.lang.String key) {
                // The key check comes before copyOnWrite, so a refused call leaves the builder
                // untouched. Removing an absent key does nothing.
                if (key == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.getMutableSceneInfoMap().remove(key);
                return this;
            }

            /**
             * Use {@link #getSceneInfoMap()} instead.
             */
            @java.lang.Override
            @java.lang.Deprecated
            public Map<java.lang.String, java.lang.String> getSceneInfo() {
                return getSceneInfoMap();
            }

            @java.lang.Override
            public Map<java.lang.String, java.lang.String> getSceneInfoMap() {
                return Collections.unmodifiableMap(instance.getSceneInfoMap());
            }

            @java.lang.Override
            public java.lang.String getSceneInfoOrDefault(
                    java.lang.String key,
                    java.lang.String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<java.lang.String, java.lang.String> map = instance.getSceneInfoMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @java.lang.Override
            public java.lang.String getSceneInfoOrThrow(java.lang.String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<java.lang.String, java.lang.String> map = instance.getSceneInfoMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public RecognitionUserData.Builder putSceneInfo(java.lang.String key, java.lang.String value) {
                // Both null checks come before copyOnWrite, so a refused put leaves the builder
                // untouched.
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.getMutableSceneInfoMap().put(key, value);
                return this;
            }

            public RecognitionUserData.Builder putAllSceneInfo(Map<java.lang.String, java.lang.String> values) {
                copyOnWrite();
                // Existing keys are overwritten by values from the given map.
                instance.getMutableSceneInfoMap().putAll(values);
                return this;
            }
        }
    }
    /**
     * Read access shared by RecognitionUserData and its Builder.
     */
    public interface RecognitionUserDataOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        java.lang.String getHotWords();
        /**
         * <pre>
         * 热词
         * </pre>
         *
         * <code>string hotWords = 1;</code>
         */
        com.google.protobuf.ByteString
        getHotWordsBytes();

        /**
         * <pre>
         * 场景信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; sceneInfo = 2;</code>
         */
        int getSceneInfoCount();
        /**
         * <pre>
         * 场景信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; sceneInfo = 2;</code>
         */
        boolean containsSceneInfo(
                java.lang.String key);
        /**
         * Use {@link #getSceneInfoMap()} instead.
         */
        @java.lang.Deprecated
        java.util.Map<java.lang.String, java.lang.String>
        getSceneInfo();
        /**
         * <pre>
         * 场景信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; sceneInfo = 2;</code>
         */
        java.util.Map<java.lang.String, java.lang.String>
        getSceneInfoMap();
        /**
         * <pre>
         * 场景信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; sceneInfo = 2;</code>
         */

        java.lang.String getSceneInfoOrDefault(
                java.lang.String key,
                java.lang.String defaultValue);
        /**
         * <pre>
         * 场景信息
         * </pre>
         *
         * <code>map&lt;string, string&gt; sceneInfo = 2;</code>
         */

        java.lang.String getSceneInfoOrThrow(
                java.lang.String key);
    }



}
