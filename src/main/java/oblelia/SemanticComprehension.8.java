package oblelia;
import com.google.protobuf.MapFieldLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

public final class SemanticComprehension {

  /**
   * Message with eight scalar fields numbered 1 to 8 and a string-to-string map at 9. Empty
   * strings and zeros are treated as unset.
   */
  public  static final class TtsParam extends
      com.google.protobuf.GeneratedMessageLite<
          TtsParam, TtsParam.Builder> implements
      TtsParamOrBuilder {
    /**
     * Strings default to "" rather than null. writeTo and getSerializedSize call isEmpty on them
     * directly.
     */
    private String ttsType_ = "";
    private String voiceName_ = "";
    private int speed_;
    private int volume_;
    private int pitch_;
    private String format_ = "";
    private String audioDownloadType_ = "";
    private String context_ = "";

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TtsParam, Builder> implements
        TtsParamOrBuilder {
      /**
       * The builder starts from the shared default instance. copyOnWrite must give it a private
       * copy before the first change.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string tts_type = 1;</code>
       * @return The ttsType.
       */
      @Override
      public String getTtsType() {
        return instance.getTtsType();
      }
      /**
       * <code>string tts_type = 1;</code>
       * @return The bytes for ttsType.
       */
      @Override
      public  com.google.protobuf.ByteString
          getTtsTypeBytes() {
        return instance.getTtsTypeBytes();
      }
      /**
       * <code>string tts_type = 1;</code>
       * @param value The ttsType to set.
       * @return This builder for chaining.
       */
      public Builder setTtsType(
          String value) {
        // copyOnWrite runs before every mutation, so a message already returned by build() is
        // never changed through this builder.
        copyOnWrite();
        instance.setTtsType(value);
        return this;
      }
      /**
       * <code>string tts_type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTtsType() {
        copyOnWrite();
        instance.clearTtsType();
        return this;
      }
      /**
       * <code>string tts_type = 1;</code>
       * @param value The bytes for ttsType to set.
       * @return This builder for chaining.
       */
      public Builder setTtsTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTtsTypeBytes(value);
        return this;
      }

      /**
       * <code>string voice_name = 2;</code>
       * @return The voiceName.
       */
      @Override
      public String getVoiceName() {
        return instance.getVoiceName();
      }
      /**
       * <code>string voice_name = 2;</code>
       * @return The bytes for voiceName.
       */
      @Override
      public  com.google.protobuf.ByteString
          getVoiceNameBytes() {
        return instance.getVoiceNameBytes();
      }
      /**
       * <code>string voice_name = 2;</code>
       * @param value The voiceName to set.
       * @return This builder for chaining.
       */
      public Builder setVoiceName(
          String value) {
        copyOnWrite();
        instance.setVoiceName(value);
        return this;
      }
      /**
       * <code>string voice_name = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearVoiceName() {
        copyOnWrite();
        instance.clearVoiceName();
        return this;
      }
      /**
       * <code>string voice_name = 2;</code>
       * @param value The bytes for voiceName to set.
       * @return This builder for chaining.
       */
      public Builder setVoiceNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVoiceNameBytes(value);
        return this;
      }

      /**
       * <code>int32 speed = 3;</code>
       * @return The speed.
       */
      @Override
      public int getSpeed() {
        return instance.getSpeed();
      }
      /**
       * <code>int32 speed = 3;</code>
       * @param value The speed to set.
       * @return This builder for chaining.
       */
      public Builder setSpeed(int value) {
        copyOnWrite();
        instance.setSpeed(value);
        return this;
      }
      /**
       * <code>int32 speed = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSpeed() {
        copyOnWrite();
        instance.clearSpeed();
        return this;
      }

      /**
       * <code>int32 volume = 4;</code>
       * @return The volume.
       */
      @Override
      public int getVolume() {
        return instance.getVolume();
      }
      /**
       * <code>int32 volume = 4;</code>
       * @param value The volume to set.
       * @return This builder for chaining.
       */
      public Builder setVolume(int value) {
        copyOnWrite();
        instance.setVolume(value);
        return this;
      }
      /**
       * <code>int32 volume = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearVolume() {
        copyOnWrite();
        instance.clearVolume();
        return this;
      }

      /**
       * <code>int32 pitch = 5;</code>
       * @return The pitch.
       */
      @Override
      public int getPitch() {
        return instance.getPitch();
      }
      /**
       * <code>int32 pitch = 5;</code>
       * @param value The pitch to set.
       * @return This builder for chaining.
       */
      public Builder setPitch(int value) {
        copyOnWrite();
        instance.setPitch(value);
        return this;
      }
      /**
       * <code>int32 pitch = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearPitch() {
        copyOnWrite();
        instance.clearPitch();
        return this;
      }

      /**
       * <code>string format = 6;</code>
       * @return The format.
       */
      @Override
      public String getFormat() {
        return instance.getFormat();
      }
      /**
       * <code>string format = 6;</code>
       * @return The bytes for format.
       */
      @Override
      public  com.google.protobuf.ByteString
          getFormatBytes() {
        return instance.getFormatBytes();
      }
      /**
       * <code>string format = 6;</code>
       * @param value The format to set.
       * @return This builder for chaining.
       */
      public Builder setFormat(
          String value) {
        copyOnWrite();
        instance.setFormat(value);
        return this;
      }
      /**
       * <code>string format = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearFormat() {
        copyOnWrite();
        instance.clearFormat();
        return this;
      }
      /**
       * <code>string format = 6;</code>
       * @param value The bytes for format to set.
       * @return This builder for chaining.
       */
      public Builder setFormatBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFormatBytes(value);
        return this;
      }

      /**
       * <code>string audio_download_type = 7;</code>
       * @return The audioDownloadType.
       */
      @Override
      public String getAudioDownloadType() {
        return instance.getAudioDownloadType();
      }
      /**
       * <code>string audio_download_type = 7;</code>
       * @return The bytes for audioDownloadType.
       */
      @Override
      public  com.google.protobuf.ByteString
          getAudioDownloadTypeBytes() {
        return instance.getAudioDownloadTypeBytes();
      }
      /**
       * <code>string audio_download_type = 7;</code>
       * @param value The audioDownloadType to set.
       * @return This builder for chaining.
       */
      public Builder setAudioDownloadType(
          String value) {
        copyOnWrite();
        instance.setAudioDownloadType(value);
        return this;
      }
      /**
       * <code>string audio_download_type = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearAudioDownloadType() {
        copyOnWrite();
        instance.clearAudioDownloadType();
        return this;
      }
      /**
       * <code>string audio_download_type = 7;</code>
       * @param value The bytes for audioDownloadType to set.
       * @return This builder for chaining.
       */
      public Builder setAudioDownloadTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAudioDownloadTypeBytes(value);
        return this;
      }

      /**
       * <code>string context = 8;</code>
       * @return The context.
       */
      @Override
      public String getContext() {
        return instance.getContext();
      }
      /**
       * <code>string context = 8;</code>
       * @return The bytes for context.
       */
      @Override
      public  com.google.protobuf.ByteString
          getContextBytes() {
        return instance.getContextBytes();
      }
      /**
       * <code>string context = 8;</code>
       * @param value The context to set.
       * @return This builder for chaining.
       */
      public Builder setContext(
          String value) {
        copyOnWrite();
        instance.setContext(value);
        return this;
      }
      /**
       * <code>string context = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearContext() {
        copyOnWrite();
        instance.clearContext();
        return this;
      }
      /**
       * <code>string context = 8;</code>
       * @param value The bytes for context to set.
       * @return This builder for chaining.
       */
      public Builder setContextBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContextBytes(value);
        return this;
      }

      @Override

      public int getExtTtsParamsCount() {
        return instance.getExtTtsParamsMap().size();
      }
      /**
       * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
       */
      @Override

      public boolean containsExtTtsParams(
          String key) {
        Objects.requireNonNull(key);
        return instance.getExtTtsParamsMap().containsKey(key);
      }

      public Builder clearExtTtsParams() {
        copyOnWrite();
        instance.getMutableExtTtsParamsMap().clear();
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
       */

      public Builder removeExtTtsParams(
          String key) {
        // The key is checked before copyOnWrite. Removing an absent key is allowed and changes
        // nothing.
        Objects.requireNonNull(key);
        copyOnWrite();
        instance.getMutableExtTtsParamsMap().remove(key);
        return this;
      }
      /**
       * Use {@link #getExtTtsParamsMap()} instead.
       */
      @Override
      @Deprecated
      public Map<String, String> getExtTtsParams() {
        // Returns the same read-only view as getExtTtsParamsMap.
        return getExtTtsParamsMap();
      }
      /**
       * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
       */
      @Override

      public Map<String, String> getExtTtsParamsMap() {
        // The view is read-only, so every change must go through put, remove or clear, where
        // copyOnWrite runs first.
        return java.util.Collections.unmodifiableMap(
            instance.getExtTtsParamsMap());
      }
      /**
       * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
       */
      @Override

      public String getExtTtsParamsOrDefault(
          String key,
          String defaultValue) {
        Objects.requireNonNull(key);
        Map<String, String> map = instance.getExtTtsParamsMap();
        // containsKey is tested instead of checking get for null. A key that is absent returns
        // defaultValue, which may itself be null.
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
       */
      @Override

      public String getExtTtsParamsOrThrow(
          String key) {
        Objects.requireNonNull(key);
        Map<String, String> map = instance.getExtTtsParamsMap();
        // An absent key throws IllegalArgumentException without a message rather than returning
        // null.
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder putExtTtsParams(
          String key,
          String value) {
        // Both nulls are rejected before copyOnWrite, so a failed put leaves the builder
        // unchanged.
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
        
        copyOnWrite();
        instance.getMutableExtTtsParamsMap().put(key, value);
        return this;
      }

      /**
       * Keys already present are overwritten by the entries in values.
       */
      public Builder putAllExtTtsParams(
          Map<String, String> values) {
        copyOnWrite();
        instance.getMutableExtTtsParamsMap().putAll(values);
        return this;
      }
    }

    /**
     * This is a holder class, so the entry prototype is created on first use of the map rather
     * than when TtsParam loads. Both key and value default to "".
     */
    private static final class ExtTtsParamsDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          String, String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .<String, String>newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");
    }

    private int bitField0_;
    /**
     * The map starts as the shared empty map field. Any write must first go through a mutable
     * copy.
     */
    private MapFieldLite<String, String> extTtsParams_ =
        MapFieldLite.emptyMapField();
    private Map<String, String> getMutableExtTtsParamsMap() {
      return internalGetMutableExtTtsParams();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fields holding "" or 0 are not written, so they read back as defaults. These skip
      // conditions must match getSerializedSize exactly, or the computed size will disagree with
      // the bytes written.
      if (!ttsType_.isEmpty()) {
        output.writeString(1, getTtsType());
      }
      if (!voiceName_.isEmpty()) {
        output.writeString(2, getVoiceName());
      }
      if (speed_ != 0) {
        output.writeInt32(3, speed_);
      }
      if (volume_ != 0) {
        output.writeInt32(4, volume_);
      }
      if (pitch_ != 0) {
        output.writeInt32(5, pitch_);
      }
      if (!format_.isEmpty()) {
        output.writeString(6, getFormat());
      }
      if (!audioDownloadType_.isEmpty()) {
        output.writeString(7, getAudioDownloadType());
      }
      if (!context_.isEmpty()) {
        output.writeString(8, getContext());
      }
      // Entries are written in the map's iteration order. Each entry is a separate field-9 record.
      for (Map.Entry<String, String> entry
           : internalGetExtTtsParams().entrySet()) {
        ExtTtsParamsDefaultEntryHolder.defaultEntry.serializeTo(
            output, 9, entry.getKey(), entry.getValue());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cached value stays correct only because a
      // built message is not changed afterwards, and builders copy before writing.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // A string costs tag + length prefix + UTF-8 bytes. For example, "abc" gives 1 + 1 + 3 = 5
      // bytes.
      if (!ttsType_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getTtsType());
      }
      if (!voiceName_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getVoiceName());
      }
      // int32 uses a varint, so negative values cost ten bytes. speed_ = 5 gives 1 tag byte + 1
      // byte = 2, while speed_ = -1 gives 1 + 10 = 11.
      if (speed_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, speed_);
      }
      if (volume_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, volume_);
      }
      if (pitch_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, pitch_);
      }
      if (!format_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getFormat());
      }
      if (!audioDownloadType_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getAudioDownloadType());
      }
      if (!context_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getContext());
      }
      // Map entries are sized as nested messages that always hold both key and value, even when
      // empty. Key "k" with value "v" gives an entry body of 3 + 3 = 6, plus 1 tag and 1 length
      // byte = 8.
      for (Map.Entry<String, String> entry
           : internalGetExtTtsParams().entrySet()) {
        size += ExtTtsParamsDefaultEntryHolder.defaultEntry.computeMessageSize(
            9, entry.getKey(), entry.getValue());
      }
      memoizedSerializedSize = size;
      return size;
    }


    public static TtsParam parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TtsParam parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TtsParam parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TtsParam parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TtsParam parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TtsParam parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TtsParam parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TtsParam parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TtsParam parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TtsParam parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A fresh builder has every field at its default value.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Fields of prototype that hold "" or 0 are skipped by the merge. The result therefore matches
     * prototype's values.
     */
    public static Builder newBuilder(TtsParam prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TtsParam();
        }
        // A non-null result marks the message as initialized. No field here is required, so the
        // check always passes.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Only the map needs freezing. The scalar and string fields are already immutable values.
        case MAKE_IMMUTABLE: {
          extTtsParams_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          TtsParam other = (TtsParam) arg1;
          // Each visit call receives a "has value" flag for both sides. A field counts as present
          // only when it is non-empty or non-zero, so merging never overwrites a set value with an
          // empty or zero one from other.
          ttsType_ = visitor.visitString(
              !ttsType_.isEmpty(), ttsType_,
              !other.ttsType_.isEmpty(), other.ttsType_);
          voiceName_ = visitor.visitString(
              !voiceName_.isEmpty(), voiceName_,
              !other.voiceName_.isEmpty(), other.voiceName_);
          speed_ = visitor.visitInt(speed_ != 0, speed_,
              other.speed_ != 0, other.speed_);
          volume_ = visitor.visitInt(volume_ != 0, volume_,
              other.volume_ != 0, other.volume_);
          pitch_ = visitor.visitInt(pitch_ != 0, pitch_,
              other.pitch_ != 0, other.pitch_);
          format_ = visitor.visitString(
              !format_.isEmpty(), format_,
              !other.format_.isEmpty(), other.format_);
          audioDownloadType_ = visitor.visitString(
              !audioDownloadType_.isEmpty(), audioDownloadType_,
              !other.audioDownloadType_.isEmpty(), other.audioDownloadType_);
          context_ = visitor.visitString(
              !context_.isEmpty(), context_,
              !other.context_.isEmpty(), other.context_);
          extTtsParams_= visitor.visitMap(
              extTtsParams_, other.internalGetExtTtsParams());
          // bitField0_ is combined only for a merge. Other visitors leave it as it is.
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // Each case label is a wire tag, computed as (field number << 3) | wire type. For
              // example, 10 = 1 << 3 | 2 is tts_type as a length-delimited string, 24 = 3 << 3 | 0
              // is speed as a varint, and 74 = 9 << 3 | 2 is one ext_tts_params entry. readTag
              // returns 0 at end of input, which ends the loop.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  String s = input.readStringRequireUtf8();

                  ttsType_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  voiceName_ = s;
                  break;
                }
                case 24: {

                  speed_ = input.readInt32();
                  break;
                }
                case 32: {

                  volume_ = input.readInt32();
                  break;
                }
                case 40: {

                  pitch_ = input.readInt32();
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  format_ = s;
                  break;
                }
                case 58: {
                  String s = input.readStringRequireUtf8();

                  audioDownloadType_ = s;
                  break;
                }
                case 66: {
                  String s = input.readStringRequireUtf8();

                  context_ = s;
                  break;
                }
                case 74: {
                  // extTtsParams_ may still be the shared empty map or a map made immutable.
                  // Parsing into it directly would change shared state or fail, so a private
                  // mutable copy is taken on the first entry only.
                  if (!extTtsParams_.isMutable()) {
                    extTtsParams_ =
                        extTtsParams_.mutableCopy();
                  }
                  // Each field-9 record holds one key/value pair. A later record with the same key
                  // replaces the earlier value, so the last occurrence on the wire wins.
                  ExtTtsParamsDefaultEntryHolder.defaultEntry.parseInto(
                      extTtsParams_, input, extensionRegistry);
                  break;
                }
                // Unknown tags are skipped and their content is not kept in this message.
                // skipField returns false on an end-group tag, which also stops the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors leave the loop through a RuntimeException wrapping
            // InvalidProtocolBufferException. The partially filled message is attached, so callers
            // can inspect what was read before the failure. Plain IOExceptions are converted to
            // the same shape.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own. After the loop it falls through to here, and
        // the parsed values stay in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so the unlocked read is valid. The lock
          // makes sure only one parser is built even if several threads ask at once.
          if (PARSER == null) {    synchronized (TtsParam.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<TtsParam>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
    }
      throw new UnsupportedOperationException();
    }


    /**
     * Every field of this instance holds its default value. Builders and parsers start from it, so
     * it must never be mutated.
     */
    private static final TtsParam DEFAULT_INSTANCE = new TtsParam();

    public static TtsParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Built lazily in dynamicMethod under the class lock.
     */
    private static volatile com.google.protobuf.Parser<TtsParam> PARSER;

    public static com.google.protobuf.Parser<TtsParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Implemented by both the message and its Builder, so read-only code can take either one.
   */
  public interface TtsParamOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string tts_type = 1;</code>
     * @return The ttsType.
     */
    String getTtsType();
    /**
     * <code>string tts_type = 1;</code>
     * @return The bytes for ttsType.
     */
    com.google.protobuf.ByteString
        getTtsTypeBytes();

    /**
     * <code>string voice_name = 2;</code>
     * @return The voiceName.
     */
    String getVoiceName();
    /**
     * <code>string voice_name = 2;</code>
     * @return The bytes for voiceName.
     */
    com.google.protobuf.ByteString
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
    com.google.protobuf.ByteString
        getFormatBytes();

    /**
     * <code>string audio_download_type = 7;</code>
     * @return The audioDownloadType.
     */
    String getAudioDownloadType();
    /**
     * <code>string audio_download_type = 7;</code>
     * @return The bytes for audioDownloadType.
     */
    com.google.protobuf.ByteString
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
    com.google.protobuf.ByteString
        getContextBytes();

    /**
     * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
     */
    int getExtTtsParamsCount();
    /**
     * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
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
     * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
     */
    Map<String, String>
    getExtTtsParamsMap();
    /**
     * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
     */

    String getExtTtsParamsOrDefault(
        String key,
        String defaultValue);
    /**
     * <code>map&lt;string, string&gt; ext_tts_params = 9;</code>
     */

    String getExtTtsParamsOrThrow(
        String key);
  }
}
