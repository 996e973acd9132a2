package oblelia;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Map;

/**
 * Outer holder for the generated message types.
 */
public final class SemanticComprehension {

    /**
     * Request message with fields 1 to 12: base, type, five module parameter sub-messages, audio
     * bytes, audio URL, text, the end flag and a string-to-string map of extra parameters.
     */
    public static final class SemanticComprehensionRequest extends
            GeneratedMessageLite<SemanticComprehensionRequest,
                    SemanticComprehensionRequest.Builder> implements
            SemanticComprehensionRequestOrBuilder {

        /**
         * Presence bits, ORed together when one message is merged from another.
         */
        private int bitField0_;
        /**
         * Message-typed fields use null for unset; parsing and merging check for null before
         * combining.
         */
        private Base base_;
        private String type_ = "";
        private AIUICommonConfig aiuiCommonConfig_;
        private SemanticsParam semanticsParam_;
        private RecognitionParam recognitionParam_;
        private TtsParam ttsParam_;
        private ItsParam itsParam_;
        /**
         * Defaults to the shared EMPTY instance, and merging compares against it by identity.
         */
        private com.google.protobuf.ByteString audioData_ = com.google.protobuf.ByteString.EMPTY;

        private String audioUrl_ = "";
        private String text_ = "";

        /**
         * False cannot be told apart from unset, which is why a merge never clears this flag.
         */
        private boolean endFlag_;

        /**
         * Holder class, so the entry prototype is created only on first use. Key and value are
         * both strings, each with its own default for entries that omit it.
         */
        private static final class ExtParamsDefaultEntryHolder {
            static final com.google.protobuf.MapEntryLite<
                    String, String> defaultEntry =
                    com.google.protobuf.MapEntryLite
                            .<String, String>newDefaultInstance(
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "",
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "");
        }

        /**
         * Starts as the library's shared empty map field; parsing copies it before adding entries.
         */
        private com.google.protobuf.MapFieldLite<
                String, String> extParams_ =
                com.google.protobuf.MapFieldLite.emptyMapField();

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SemanticComprehensionRequest();
                }
                // A non-null result reports the message as initialized; with no required fields
                // there is nothing further to check.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the map once building or parsing finishes, so any later write has to go
                // through a mutable copy.
                case MAKE_IMMUTABLE: {
                    extParams_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SemanticComprehensionRequest other = (SemanticComprehensionRequest) arg1;
                    // On a merge the two sub-messages are combined; null stands for an unset field
                    // on either side.
                    base_ = visitor.visitMessage(base_, other.base_);
                    // Strings carry no presence bit, so an empty string counts as unset and a
                    // merge never replaces a non-empty value with an empty one.
                    type_ = visitor.visitString(!type_.isEmpty(), type_,
                            !other.type_.isEmpty(), other.type_);
                    aiuiCommonConfig_ = visitor.visitMessage(aiuiCommonConfig_, other.aiuiCommonConfig_);
                    semanticsParam_ = visitor.visitMessage(semanticsParam_, other.semanticsParam_);
                    recognitionParam_ = visitor.visitMessage(recognitionParam_, other.recognitionParam_);
                    ttsParam_ = visitor.visitMessage(ttsParam_, other.ttsParam_);
                    itsParam_ = visitor.visitMessage(itsParam_, other.itsParam_);
                    // Presence of bytes is decided by identity with the shared EMPTY constant, not
                    // by length. A zero-length ByteString that is a different object counts as set
                    // and will overwrite during a merge.
                    audioData_ = visitor.visitByteString(
                            audioData_ != com.google.protobuf.ByteString.EMPTY, audioData_,
                            other.audioData_ != com.google.protobuf.ByteString.EMPTY, other.audioData_);
                    audioUrl_ = visitor.visitString(!audioUrl_.isEmpty(), audioUrl_,
                            !other.audioUrl_.isEmpty(), other.audioUrl_);
                    text_ = visitor.visitString(!text_.isEmpty(), text_,
                            !other.text_.isEmpty(), other.text_);
                    // A boolean counts as present only when true. So a merge can turn endFlag_ on
                    // but never back off: true merged with false stays true.
                    endFlag_ = visitor.visitBoolean(endFlag_, endFlag_,
                            other.endFlag_, other.endFlag_);
                    // On a merge the other map's entries are added, and they win on equal keys.
                    extParams_ = visitor.visitMap(extParams_, other.internalGetExtParams());
                    // Only a merge ORs the presence bits together; every other visitor leaves
                    // bitField0_ as it is.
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
                            // readTag returns 0 once the input is used up, which ends the loop.
                            // Any other tag is the field number shifted left three bits, ORed with
                            // the wire type.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a
                                // length-delimited sub-message. Tags 26, 34, 42, 50 and 58 are
                                // fields 3 to 7 and follow the same read-then-merge pattern.
                                case 10: {
                                    Base.Builder subBuilder = null;
                                    // If this sub-message is already set, from an earlier
                                    // occurrence in the stream or a prior merge, the newly read
                                    // value is merged into it instead of replacing it. So repeated
                                    // occurrences of one sub-message accumulate, and a later value
                                    // wins only for the fields it sets.
                                    if (base_ != null) {
                                        subBuilder = base_.toBuilder();
                                    }
                                    base_ = input.readMessage(Base.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // The old value is the base here, and the newly read one
                                        // overrides only the fields it carries.
                                        subBuilder.mergeFrom(base_);
                                        base_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Tag 18 is field 2, length-delimited. Invalid UTF-8 fails the
                                // whole parse instead of being replaced, and a later occurrence of
                                // the field replaces the earlier string.
                                case 18: {
                                    type_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 26: {
                                    AIUICommonConfig.Builder subBuilder = null;
                                    if (aiuiCommonConfig_ != null) {
                                        subBuilder = aiuiCommonConfig_.toBuilder();
                                    }
                                    aiuiCommonConfig_ = input.readMessage(AIUICommonConfig.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(aiuiCommonConfig_);
                                        aiuiCommonConfig_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 34: {
                                    SemanticsParam.Builder subBuilder = null;
                                    if (semanticsParam_ != null) {
                                        subBuilder = semanticsParam_.toBuilder();
                                    }
                                    semanticsParam_ = input.readMessage(SemanticsParam.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(semanticsParam_);
                                        semanticsParam_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 42: {
                                    RecognitionParam.Builder subBuilder = null;
                                    if (recognitionParam_ != null) {
                                        subBuilder = recognitionParam_.toBuilder();
                                    }
                                    recognitionParam_ = input.readMessage(RecognitionParam.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(recognitionParam_);
                                        recognitionParam_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 50: {
                                    TtsParam.Builder subBuilder = null;
                                    if (ttsParam_ != null) {
                                        subBuilder = ttsParam_.toBuilder();
                                    }
                                    ttsParam_ = input.readMessage(TtsParam.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(ttsParam_);
                                        ttsParam_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 58: {
                                    ItsParam.Builder subBuilder = null;
                                    if (itsParam_ != null) {
                                        subBuilder = itsParam_.toBuilder();
                                    }
                                    itsParam_ = input.readMessage(ItsParam.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(itsParam_);
                                        itsParam_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Tag 66 is field 8 (8 << 3 | 2 = 66). Unlike sub-messages, a
                                // repeated bytes or string field keeps only the last value read.
                                case 66: {
                                    audioData_ = input.readBytes();
                                    break;
                                }
                                case 74: {
                                    audioUrl_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 82: {
                                    text_ = input.readStringRequireUtf8();
                                    break;
                                }
                                // Tag 88 is field 11 with wire type 0 (11 << 3 = 88), a varint;
                                // any non-zero varint reads as true.
                                case 88: {
                                    endFlag_ = input.readBool();
                                    break;
                                }
                                // Tag 98 is field 12, length-delimited (12 << 3 | 2 = 98). Each
                                // occurrence carries one key/value entry, and a key that appears
                                // again overwrites the earlier value.
                                case 98: {
                                    // The map starts as the shared empty map and is frozen by
                                    // MAKE_IMMUTABLE, so it must be copied before any entry is
                                    // added. Writing into the frozen map would throw instead of
                                    // storing the entry.
                                    if (!extParams_.isMutable()) {
                                        extParams_ = extParams_.mutableCopy();
                                    }
                                    // An entry that omits its key or value gets the default
                                    // declared in the holder.
                                    ExtParamsDefaultEntryHolder.defaultEntry.parseInto(
                                            extParams_, input, extensionRegistry);
                                    break;
                                }
                                default: {
                                    // Stop on an end-group tag, otherwise skip the unknown field
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partially parsed message is attached so callers can see what was
                        // read before the failure. It is rethrown unchecked because dynamicMethod
                        // declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are converted to the same protobuf exception type, so
                        // callers handle a single kind of parse error.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazy creation with double-checked locking. PARSER is volatile, so a thread that
                // sees it non-null also sees a fully constructed parser.
                case GET_PARSER: {
                    com.google.protobuf.Parser<SemanticComprehensionRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (SemanticComprehensionRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<SemanticComprehensionRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Reached for any method kind not handled by the cases above.
            throw new UnsupportedOperationException();
        }


        /**
         * The shared default message. Builders start from it, and copyOnWrite keeps it from ever
         * being changed through a builder.
         */
        private static final SemanticComprehensionRequest DEFAULT_INSTANCE = new SemanticComprehensionRequest();

        public static SemanticComprehensionRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Written only while holding the class lock in GET_PARSER; volatile so the unlocked first
         * read is sound.
         */
        private static volatile com.google.protobuf.Parser<SemanticComprehensionRequest> PARSER;

        public static com.google.protobuf.Parser<SemanticComprehensionRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * The builder wraps a message instance. Every mutator calls copyOnWrite before writing, so
         * an instance already returned by build() or shared as the default is never altered.
         * Getters read the current instance directly without copying.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SemanticComprehensionRequest, Builder> implements
                SemanticComprehensionRequestOrBuilder {
            /**
             * Starts from the default instance; the first mutation makes the private copy.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             *
             * 基础信息
             *
             *
             * <pre>
             * 基础信息
             * </pre>
             */
            @Override
            public boolean hasBase() {
                return instance.hasBase();
            }
            /**
             *
             * 基础信息
             *
             *
             * <pre>
             * 基础信息
             * </pre>
             */
            @Override
            public Base getBase() {
                return instance.getBase();
            }
            /**
             *
             * 基础信息
             *
             *
             * <pre>
             * 基础信息
             * </pre>
             */
            public Builder setBase(Base value) {
                // Must run before the write, otherwise the change would land on a message that may
                // already be shared.
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setBase(value);
                return this;
            }
            /**
             *
             * 基础信息
             *
             *
             * <pre>
             * 基础信息
             * </pre>
             */
            public Builder setBase(
                    Base.Builder builderForValue) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setBase(builderForValue);
                return this;
            }
            /**
             *
             * 基础信息
             *
             *
             * <pre>
             * 基础信息
             * </pre>
             */
            public Builder mergeBase(Base value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).mergeBase(value);
                return this;
            }
            /**
             *
             * 基础信息
             *
             *
             * <pre>
             * 基础信息
             * </pre>
             */
            public Builder clearBase() {   copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearBase();
                return this;
            }

            /**
             * <code>string type = 2;</code>
             */
            @Override
            public String getType() {
                return instance.getType();
            }
            /**
             * <code>string type = 2;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getTypeBytes() {
                return instance.getTypeBytes();
            }
            /**
             * <code>string type = 2;</code>
             */
            public Builder setType(
                    String value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setType(value);
                return this;
            }
            /**
             * <code>string type = 2;</code>
             */
            public Builder clearType() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearType();
                return this;
            }
            /**
             * <code>string type = 2;</code>
             */
            public Builder setTypeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setTypeBytes(value);
                return this;
            }

            /**
             *
             * 模块配置参数
             *
             *
             * <pre>
             * 模块配置参数
             * </pre>
             */
            @Override
            public boolean hasAiuiCommonConfig() {
                return instance.hasAiuiCommonConfig();
            }
            /**
             *
             * 模块配置参数
             *
             *
             * <pre>
             * 模块配置参数
             * </pre>
             */
            @Override
            public AIUICommonConfig getAiuiCommonConfig() {
                return instance.getAiuiCommonConfig();
            }
            /**
             *
             * 模块配置参数
             *
             *
             * <pre>
             * 模块配置参数
             * </pre>
             */
            public Builder setAiuiCommonConfig(AIUICommonConfig value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setAiuiCommonConfig(value);
                return this;
            }
            /**
             *
             * 模块配置参数
             *
             *
             * <pre>
             * 模块配置参数
             * </pre>
             */
            public Builder setAiuiCommonConfig(
                    AIUICommonConfig.Builder builderForValue) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setAiuiCommonConfig(builderForValue);
                return this;
            }
            /**
             *
             * 模块配置参数
             *
             *
             * <pre>
             * 模块配置参数
             * </pre>
             */
            public Builder mergeAiuiCommonConfig(AIUICommonConfig value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).mergeAiuiCommonConfig(value);
                return this;
            }
            /**
             *
             * 模块配置参数
             *
             *
             * <pre>
             * 模块配置参数
             * </pre>
             */
            public Builder clearAiuiCommonConfig() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearAiuiCommonConfig();
                return this;
            }

            /**
             * <pre>
             * 语义理解 模块参数
             * </pre>
             */
            @Override
            public boolean hasSemanticsParam() {
                return instance.hasSemanticsParam();
            }
            /**
             * <pre>
             * 语义理解 模块参数
             * </pre>
             */
            @Override
            public SemanticsParam getSemanticsParam() {
                return instance.getSemanticsParam();
            }
            /**
             * <pre>
             * 语义理解 模块参数
             * </pre>
             */
            public Builder setSemanticsParam(SemanticsParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setSemanticsParam(value);
                return this;
            }
            /**
             * <pre>
             * 语义理解 模块参数
             * </pre>
             */
            public Builder setSemanticsParam(
                    SemanticsParam.Builder builderForValue) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setSemanticsParam(builderForValue);
                return this;
            }
            /**
             * <pre>
             * 语义理解 模块参数
             * </pre>
             */
            public Builder mergeSemanticsParam(SemanticsParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).mergeSemanticsParam(value);
                return this;
            }
            /**
             * <pre>
             * 语义理解 模块参数
             * </pre>
             */
            public Builder clearSemanticsParam() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearSemanticsParam();
                return this;
            }

            /**
             *
             * 语音识别 模块参数
             *
             *
             * <pre>
             * 语音识别 模块参数
             * </pre>
             */
            @Override
            public boolean hasRecognitionParam() {
                return instance.hasRecognitionParam();
            }
            /**
             *
             * 语音识别 模块参数
             *
             *
             * <pre>
             * 语音识别 模块参数
             * </pre>
             */
            @Override
            public RecognitionParam getRecognitionParam() {
                return instance.getRecognitionParam();
            }
            /**
             *
             * 语音识别 模块参数
             *
             *
             * <pre>
             * 语音识别 模块参数
             * </pre>
             */
            public Builder setRecognitionParam(RecognitionParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setRecognitionParam(value);
                return this;
            }
            /**
             *
             * 语音识别 模块参数
             *
             *
             * <pre>
             * 语音识别 模块参数
             * </pre>
             */
            public Builder setRecognitionParam(
                    RecognitionParam.Builder builderForValue) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setRecognitionParam(builderForValue);
                return this;
            }
            /**
             *
             * 语音识别 模块参数
             *
             *
             * <pre>
             * 语音识别 模块参数
             * </pre>
             */
            public Builder mergeRecognitionParam(RecognitionParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).mergeRecognitionParam(value);
                return this;
            }
            /**
             *
             * 语音识别 模块参数
             *
             *
             * <pre>
             * 语音识别 模块参数
             * </pre>
             */
            public Builder clearRecognitionParam() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearRecognitionParam();
                return this;
            }

            /**
             *
             * 语音合成 模块参数
             *
             *
             * <pre>
             * 语音合成 模块参数
             * </pre>
             */
            @Override
            public boolean hasTtsParam() {
                return instance.hasTtsParam();
            }
            /**
             *
             * 语音合成 模块参数
             *
             *
             * <pre>
             * 语音合成 模块参数
             * </pre>
             */
            @Override
            public TtsParam getTtsParam() {
                return instance.getTtsParam();
            }
            /**
             *
             * 语音合成 模块参数
             *
             *
             * <pre>
             * 语音合成 模块参数
             * </pre>
             */
            public Builder setTtsParam(TtsParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setTtsParam(value);
                return this;
            }
            /**
             *
             * 语音合成 模块参数
             *
             *
             * <pre>
             * 语音合成 模块参数
             * </pre>
             */
            public Builder setTtsParam(
                    TtsParam.Builder builderForValue) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setTtsParam(builderForValue);
                return this;
            }
            /**
             *
             * 语音合成 模块参数
             *
             *
             * <pre>
             * 语音合成 模块参数
             * </pre>
             */
            public Builder mergeTtsParam(TtsParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).mergeTtsParam(value);
                return this;
            }
            /**
             *
             * 语音合成 模块参数
             *
             *
             * <pre>
             * 语音合成 模块参数
             * </pre>
             */
            public Builder clearTtsParam() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearTtsParam();
                return this;
            }

            /**
             *
             * ITS 模块参数
             *
             *
             * <pre>
             * ITS 模块参数
             * </pre>
             */
            @Override
            public boolean hasItsParam() {
                return instance.hasItsParam();
            }
            /**
             *
             * ITS 模块参数
             *
             *
             * <pre>
             * ITS 模块参数
             * </pre>
             */
            @Override
            public ItsParam getItsParam() {
                return instance.getItsParam();
            }
            /**
             *
             * ITS 模块参数
             *
             *
             * <pre>
             * ITS 模块参数
             * </pre>
             */
            public Builder setItsParam(ItsParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setItsParam(value);
                return this;
            }
            /**
             *
             * ITS 模块参数
             *
             *
             * <pre>
             * ITS 模块参数
             * </pre>
             */
            public Builder setItsParam(
                    ItsParam.Builder builderForValue) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setItsParam(builderForValue);
                return this;
            }
            /**
             *
             * ITS 模块参数
             *
             *
             * <pre>
             * ITS 模块参数
             * </pre>
             */
            public Builder mergeItsParam(ItsParam value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).mergeItsParam(value);
                return this;
            }
            /**
             *
             * ITS 模块参数
             *
             *
             * <pre>
             * ITS 模块参数
             * </pre>
             */
            public Builder clearItsParam() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearItsParam();
                return this;
            }

            /**
             * <pre>
             * 音频Data丢流
             * </pre>
             *
             * <code>bytes audio_data = 8;</code>
             */
            @Override
            public com.google.protobuf.ByteString getAudioData() {
                return instance.getAudioData();
            }
            /**
             * <pre>
             * 音频Data丢流
             * </pre>
             *
             * <code>bytes audio_data = 8;</code>
             */
            public Builder setAudioData(com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setAudioData(value);
                return this;
            }
            /**
             * <pre>
             * 音频Data丢流
             * </pre>
             *
             * <code>bytes audio_data = 8;</code>
             */
            public Builder clearAudioData() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearAudioData();
                return this;
            }

            /**
             *
             *
             * <pre>
             * 音频拉流链接
             * </pre>
             *
             * <code>string audio_url = 9;</code>
             */
            @Override
            public String getAudioUrl() {
                return instance.getAudioUrl();
            }
            /**
             *
             *
             * <pre>
             * 音频拉流链接
             * </pre>
             *
             * <code>string audio_url = 9;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getAudioUrlBytes() {
                return instance.getAudioUrlBytes();
            }
            /**
             *
             *
             * <pre>
             * 音频拉流链接
             * </pre>
             *
             * <code>string audio_url = 9;</code>
             */
            public Builder setAudioUrl(
                    String value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setAudioUrl(value);
                return this;
            }
            /**
             *
             *
             * <pre>
             * 音频拉流链接
             * </pre>
             *
             * <code>string audio_url = 9;</code>
             */
            public Builder clearAudioUrl() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearAudioUrl();
                return this;
            }
            /**
             *
             *
             * <pre>
             * 音频拉流链接
             * </pre>
             *
             * <code>string audio_url = 9;</code>
             */
            public Builder setAudioUrlBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setAudioUrlBytes(value);
                return this;
            }

            /**
             *
             *
             * <pre>
             * 文本流
             * </pre>
             *
             * <code>string text = 10;</code>
             */
            @Override
            public String getText() {
                return instance.getText();
            }
            /**
             *
             *
             * <pre>
             * 文本流
             * </pre>
             *
             * <code>string text = 10;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getTextBytes() {
                return instance.getTextBytes();
            }
            /**
             *
             *
             * <pre>
             * 文本流
             * </pre>
             *
             * <code>string text = 10;</code>
             */
            public Builder setText(
                    String value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setText(value);
                return this;
            }
            /**
             *
             *
             * <pre>
             * 文本流
             * </pre>
             *
             * <code>string text = 10;</code>
             */
            public Builder clearText() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearText();
                return this;
            }
            /**
             *
             *
             * <pre>
             * 文本流
             * </pre>
             *
             * <code>string text = 10;</code>
             */
            public Builder setTextBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setTextBytes(value);
                return this;
            }

            /**
             *
             *
             * <pre>
             * 结束标记
             * </pre>
             *
             * <code>bool end_flag = 11;</code>
             */
            @Override
            public boolean getEndFlag() {
                return instance.getEndFlag();
            }
            /**
             *
             *
             * <pre>
             * 结束标记
             * </pre>
             *
             * <code>bool end_flag = 11;</code>
             */
            public Builder setEndFlag(boolean value) {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).setEndFlag(value);
                return this;
            }
            /**
             *
             *
             * <pre>
             * 结束标记
             * </pre>
             *
             * <code>bool end_flag = 11;</code>
             */
            public Builder clearEndFlag() {
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).clearEndFlag();
                return this;
            }

            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            @Override
            public int getExtParamsCount() {
                // Counts the entries of the current instance without copying it.
                return instance.getExtParamsMap().size();
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            @Override
            public boolean containsExtParams(
                    String key) {
                // A null key is rejected with NullPointerException instead of being looked up.
                if (key == null) { throw new NullPointerException(); }
                return instance.getExtParamsMap().containsKey(key);
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            public Builder clearExtParams() {
                // Empties only the builder's own copy; a message built earlier keeps its entries.
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).getMutableExtParamsMap().clear();
                return this;
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            public Builder removeExtParams(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                // The null check runs before copyOnWrite, so a rejected call leaves the builder
                // unchanged; removing an absent key has no effect.
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).getMutableExtParamsMap().remove(key);
                return this;
            }
            /**
             * Use {@link #getExtParamsMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, String> getExtParams() {
                // Returns the same read-only view as getExtParamsMap.
                return getExtParamsMap();
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            @Override
            public Map<String, String> getExtParamsMap() {
                // A read-only view. Changes must go through put, remove or clear so that
                // copyOnWrite runs first.
                return java.util.Collections.unmodifiableMap(
                        instance.getExtParamsMap());
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            @Override

            public String getExtParamsOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getExtParamsMap();
                // The default applies only when the key is absent; a stored value is always
                // returned as it is.
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            @Override

            public String getExtParamsOrThrow(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getExtParamsMap();
                if (!map.containsKey(key)) {
                    // An absent key throws IllegalArgumentException rather than returning null.
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            public Builder putExtParams(
                    String key,
                    String value) {
                // Both key and value must be non-null. The checks run before copyOnWrite, so a
                // rejected call leaves the builder unchanged.
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).getMutableExtParamsMap().put(key, value);
                return this;
            }
            /**
             *
             * 扩展功能
             *
             *
             * <pre>
             * 扩展功能
             * </pre>
             *
             * <code>map<string, string> ext_params = 12;</code>
             */
            public Builder putAllExtParams(
                    Map<String, String> values) {
                // Entries from values overwrite existing ones with equal keys. Unlike
                // putExtParams, this method does no null checks of its own.
                copyOnWrite();
                ((SemanticComprehensionRequest) instance).getMutableExtParamsMap().putAll(values);
                return this;
            }
        }
    }
}
