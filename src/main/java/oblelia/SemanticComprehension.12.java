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
 * Read accessors for a message with three string fields, two float fields, an int field, a string
 * field and a string-to-string map. Each string field has both String and UTF-8 ByteString
 * accessors.
 */
public final class SemanticComprehension {
  public interface SemanticsParamOrBuilder extends
      MessageLiteOrBuilder {

    String getSemanticsUserData();
    ByteString
        getSemanticsUserDataBytes();

    String getCleanDialogHistory();
    ByteString
        getCleanDialogHistoryBytes();

    float getLat();

    float getLng();

    int getTopn();

    String getPersParam();
    ByteString
        getPersParamBytes();

    int getExtSemanticsParamsCount();
    boolean containsExtSemanticsParams(
        String key);
    @Deprecated
    Map<String, String>
    getExtSemanticsParams();
    Map<String, String>
    getExtSemanticsParamsMap();

    String getExtSemanticsParamsOrDefault(
        String key,
        String defaultValue);

    String getExtSemanticsParamsOrThrow(
        String key);
  }

  /**
   * Immutable message with four string fields, an int32 field and a string-to-string map, numbered
   * 1 to 6. Empty strings, zero and an empty map are the defaults. None of them is written to the
   * wire, so an all-default message serializes to zero bytes.
   */
  public  static final class AIUICommonConfig extends
      GeneratedMessageLite<
          AIUICommonConfig, AIUICommonConfig.Builder> implements
      AIUICommonConfigOrBuilder {
    private AIUICommonConfig() {
      scene_ = "";
      authId_ = "";
      dataType_ = "";
      interactMode_ = "";
    }
    private int bitField0_;
    public static final int SCENE_FIELD_NUMBER = 1;
    private String scene_;
    @Override
    public String getScene() {
      return scene_;
    }
    @Override
    public ByteString
        getSceneBytes() {
      // Encodes anew on each call. Prefer getScene() when only the String is needed.
      return ByteString.copyFromUtf8(scene_);
    }
    private void setScene(
        String value) {
      Objects.requireNonNull(value);

      scene_ = value;
    }
    /**
     * Resets the field to the default instance's value, the empty string.
     */
    private void clearScene() {

      scene_ = getDefaultInstance().getScene();
    }
    /**
     * Rejects a ByteString that is not valid UTF-8, so the stored String always round-trips.
     */
    private void setSceneBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      scene_ = value.toStringUtf8();

    }

    public static final int AUTHID_FIELD_NUMBER = 2;
    private String authId_;
    @Override
    public String getAuthId() {
      return authId_;
    }
    @Override
    public ByteString
        getAuthIdBytes() {
      return ByteString.copyFromUtf8(authId_);
    }
    private void setAuthId(
        String value) {
      Objects.requireNonNull(value);

      authId_ = value;
    }
    private void clearAuthId() {

      authId_ = getDefaultInstance().getAuthId();
    }
    private void setAuthIdBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      authId_ = value.toStringUtf8();

    }

    public static final int DATATYPE_FIELD_NUMBER = 3;
    private String dataType_;
    @Override
    public String getDataType() {
      return dataType_;
    }
    @Override
    public ByteString
        getDataTypeBytes() {
      return ByteString.copyFromUtf8(dataType_);
    }
    private void setDataType(
        String value) {
      Objects.requireNonNull(value);

      dataType_ = value;
    }
    private void clearDataType() {

      dataType_ = getDefaultInstance().getDataType();
    }
    private void setDataTypeBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      dataType_ = value.toStringUtf8();

    }

    public static final int INTERACTMODE_FIELD_NUMBER = 4;
    private String interactMode_;
    @Override
    public String getInteractMode() {
      return interactMode_;
    }
    @Override
    public ByteString
        getInteractModeBytes() {
      return ByteString.copyFromUtf8(interactMode_);
    }
    private void setInteractMode(
        String value) {
      Objects.requireNonNull(value);

      interactMode_ = value;
    }
    private void clearInteractMode() {

      interactMode_ = getDefaultInstance().getInteractMode();
    }
    private void setInteractModeBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      interactMode_ = value.toStringUtf8();

    }

    public static final int CLOSEDELAY_FIELD_NUMBER = 5;
    private int closeDelay_;
    @Override
    public int getCloseDelay() {
      return closeDelay_;
    }
    private void setCloseDelay(int value) {
      
      closeDelay_ = value;
    }
    private void clearCloseDelay() {
      
      closeDelay_ = 0;
    }

    public static final int EXTCOMMONPARAMS_FIELD_NUMBER = 6;
    /**
     * Holder class so the entry template is built on first use of the map. Both key and value
     * default to the empty string.
     */
    private static final class ExtCommonParamsDefaultEntryHolder {
      static final MapEntryLite<
          String, String> defaultEntry =
              MapEntryLite.<String, String>newDefaultInstance(
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.STRING,
                  "");
    }
    private MapFieldLite<
        String, String> extCommonParams_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String>
    internalGetExtCommonParams() {
      return extCommonParams_;
    }
    /**
     * The map starts as the shared empty map, or may have been made immutable. It is copied before
     * the first write so other instances never see the change.
     */
    private MapFieldLite<String, String>
    internalGetMutableExtCommonParams() {
      if (!extCommonParams_.isMutable()) {
        extCommonParams_ = extCommonParams_.mutableCopy();
      }
      return extCommonParams_;
    }
    @Override

    public int getExtCommonParamsCount() {
      return internalGetExtCommonParams().size();
    }
    @Override

    public boolean containsExtCommonParams(
        String key) {
      Objects.requireNonNull(key);
      return internalGetExtCommonParams().containsKey(key);
    }
    /**
     * Use {@link #getExtCommonParamsMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getExtCommonParams() {
      return getExtCommonParamsMap();
    }
    @Override

    public Map<String, String> getExtCommonParamsMap() {
      // A read-only view; callers cannot change the message through it.
      return Collections.unmodifiableMap(
          internalGetExtCommonParams());
    }
    @Override

    public String getExtCommonParamsOrDefault(
        String key,
        String defaultValue) {
      Objects.requireNonNull(key);
      MapFieldLite<String, String> map =
          internalGetExtCommonParams();
      // Looks up by containsKey first, so a missing key yields defaultValue rather than null.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override

    public String getExtCommonParamsOrThrow(
        String key) {
      Objects.requireNonNull(key);
      MapFieldLite<String, String> map =
          internalGetExtCommonParams();
      // A missing key throws IllegalArgumentException with no message.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * Mutable access is private. Outside code can change the map only through the Builder.
     */
    private Map<String, String> getMutableExtCommonParamsMap() {
      return internalGetMutableExtCommonParams();
    }
    /**
     * The skip conditions must match getSerializedSize exactly. Otherwise the size reported ahead
     * of writing disagrees with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!scene_.isEmpty()) {
        output.writeString(1, getScene());
      }
      if (!authId_.isEmpty()) {
        output.writeString(2, getAuthId());
      }
      if (!dataType_.isEmpty()) {
        output.writeString(3, getDataType());
      }
      if (!interactMode_.isEmpty()) {
        output.writeString(4, getInteractMode());
      }
      if (closeDelay_ != 0) {
        output.writeInt32(5, closeDelay_);
      }
      // Each entry is written as a separate field-6 record holding key field 1 and value field 2.
      // The byte order follows the map's iteration order.
      for (Map.Entry<String, String> entry
           : internalGetExtCommonParams().entrySet()) {
        ExtCommonParamsDefaultEntryHolder.defaultEntry.serializeTo(output, 6, entry.getKey(),
        entry.getValue());
      }
    }

    /**
     * The size is cached in memoizedSerializedSize, where -1 means not yet computed. Caching holds
     * only because a built message no longer changes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!scene_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getScene());
      }
      if (!authId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getAuthId());
      }
      if (!dataType_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getDataType());
      }
      if (!interactMode_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getInteractMode());
      }
      // A negative int32 costs a 10-byte varint. For example, -1 takes 11 bytes with its tag,
      // while 5 takes 2.
      if (closeDelay_ != 0) {
        size += CodedOutputStream.computeInt32Size(5, closeDelay_);
      }
      for (Map.Entry<String, String> entry
           : internalGetExtCommonParams().entrySet()) {
        size += ExtCommonParamsDefaultEntryHolder.defaultEntry.computeMessageSize(6, entry.getKey(),
        entry.getValue());
      }

      memoizedSerializedSize = size;
      return size;
    }

    public static AIUICommonConfig parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AIUICommonConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AIUICommonConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AIUICommonConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AIUICommonConfig parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AIUICommonConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AIUICommonConfig parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AIUICommonConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AIUICommonConfig parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AIUICommonConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders start from the immutable default instance and copy it on the first write.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies into the new builder only the fields that are non-empty or non-zero in prototype.
     */
    public static Builder newBuilder(AIUICommonConfig prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each setter first calls copyOnWrite, so a message already returned by build() is never
     * changed by later calls on the builder.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AIUICommonConfig, Builder> implements
        AIUICommonConfigOrBuilder {
      /**
       * Private constructor, so a builder is obtained through newBuilder or toBuilder.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getScene() {
        return instance.getScene();
      }
      @Override
      public ByteString
          getSceneBytes() {
        return instance.getSceneBytes();
      }
      public Builder setScene(
          String value) {
        copyOnWrite();
        instance.setScene(value);
        return this;
      }
      public Builder clearScene() {
        copyOnWrite();
        instance.clearScene();
        return this;
      }
      public Builder setSceneBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSceneBytes(value);
        return this;
      }

      @Override
      public String getAuthId() {
        return instance.getAuthId();
      }
      @Override
      public ByteString
          getAuthIdBytes() {
        return instance.getAuthIdBytes();
      }
      public Builder setAuthId(
          String value) {
        copyOnWrite();
        instance.setAuthId(value);
        return this;
      }
      public Builder clearAuthId() {
        copyOnWrite();
        instance.clearAuthId();
        return this;
      }
      public Builder setAuthIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAuthIdBytes(value);
        return this;
      }

      @Override
      public String getDataType() {
        return instance.getDataType();
      }
      @Override
      public ByteString
          getDataTypeBytes() {
        return instance.getDataTypeBytes();
      }
      public Builder setDataType(
          String value) {
        copyOnWrite();
        instance.setDataType(value);
        return this;
      }
      public Builder clearDataType() {
        copyOnWrite();
        instance.clearDataType();
        return this;
      }

      public Builder setDataTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDataTypeBytes(value);
        return this;
      }

      @Override
      public String getInteractMode() {
        return instance.getInteractMode();
      }
      @Override
      public ByteString
          getInteractModeBytes() {
        return instance.getInteractModeBytes();
      }
      public Builder setInteractMode(
          String value) {
        copyOnWrite();
        instance.setInteractMode(value);
        return this;
      }
      public Builder clearInteractMode() {
        copyOnWrite();
        instance.clearInteractMode();
        return this;
      }

      public Builder setInteractModeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setInteractModeBytes(value);
        return this;
      }

      @Override
      public int getCloseDelay() {
        return instance.getCloseDelay();
      }
      public Builder setCloseDelay(int value) {
        copyOnWrite();
        instance.setCloseDelay(value);
        return this;
      }
      public Builder clearCloseDelay() {
        copyOnWrite();
        instance.clearCloseDelay();
        return this;
      }

      @Override

      public int getExtCommonParamsCount() {
        return instance.getExtCommonParamsMap().size();
      }
      @Override

      public boolean containsExtCommonParams(
          String key) {
        Objects.requireNonNull(key);
        return instance.getExtCommonParamsMap().containsKey(key);
      }

      public Builder clearExtCommonParams() {
        copyOnWrite();
        instance.getMutableExtCommonParamsMap().clear();
        return this;
      }

      /**
       * Removing an absent key leaves the map unchanged.
       */
      public Builder removeExtCommonParams(
          String key) {
        Objects.requireNonNull(key);
        copyOnWrite();
        instance.getMutableExtCommonParamsMap().remove(key);
        return this;
      }
      /**
       * Use {@link #getExtCommonParamsMap()} instead.
       */
      @Override
      @Deprecated
      public Map<String, String> getExtCommonParams() {
        return getExtCommonParamsMap();
      }
      @Override

      public Map<String, String> getExtCommonParamsMap() {
        return Collections.unmodifiableMap(
            instance.getExtCommonParamsMap());
      }
      @Override

      public String getExtCommonParamsOrDefault(
          String key,
          String defaultValue) {
        Objects.requireNonNull(key);
        Map<String, String> map = instance.getExtCommonParamsMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      @Override

      public String getExtCommonParamsOrThrow(
          String key) {
        Objects.requireNonNull(key);
        Map<String, String> map = instance.getExtCommonParamsMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      /**
       * Null keys and null values are rejected before copying, so a failed call leaves the builder
       * untouched. An existing key is overwritten.
       */
      public Builder putExtCommonParams(
          String key,
          String value) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        copyOnWrite();
        instance.getMutableExtCommonParamsMap().put(key, value);
        return this;
      }

      /**
       * Unlike putExtCommonParams, nulls in values are not checked here.
       */
      public Builder putAllExtCommonParams(
          Map<String, String> values) {
        copyOnWrite();
        instance.getMutableExtCommonParamsMap().putAll(values);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AIUICommonConfig();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the map so a later write must go through a mutable copy rather than alter a
        // shared instance.
        case MAKE_IMMUTABLE: {
          extCommonParams_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges field by field using the non-empty or non-zero flags as presence. When merging, a
        // field set in the other message replaces this one's value, and map entries are combined.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AIUICommonConfig other = (AIUICommonConfig) arg1;
          scene_ = visitor.visitString(!scene_.isEmpty(), scene_,
              !other.scene_.isEmpty(), other.scene_);
          authId_ = visitor.visitString(!authId_.isEmpty(), authId_,
              !other.authId_.isEmpty(), other.authId_);
          dataType_ = visitor.visitString(!dataType_.isEmpty(), dataType_,
              !other.dataType_.isEmpty(), other.dataType_);
          interactMode_ = visitor.visitString(!interactMode_.isEmpty(), interactMode_,
              !other.interactMode_.isEmpty(), other.interactMode_);
          closeDelay_ = visitor.visitInt(closeDelay_ != 0, closeDelay_,
              other.closeDelay_ != 0, other.closeDelay_);
          extCommonParams_ = visitor.visitMap(
              extCommonParams_, other.internalGetExtCommonParams());
          // Presence bits are OR-ed only for a real merge, not for other visitors.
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
                // Tag 0 means the input is exhausted.
                case 0:
                  done = true;
                  break;
                // Skipped fields are not stored anywhere, so writing this message back out drops
                // them.
                default: {
                  // Unknown fields are skipped; stop when the field cannot be skipped.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). If the field appears more than
                // once, the last value read overwrites earlier ones. Invalid UTF-8 fails the
                // parse.
                case 10: {
                  scene_ = input.readStringRequireUtf8();
                  break;
                }
                case 18: {
                  authId_ = input.readStringRequireUtf8();
                  break;
                }
                case 26: {
                  dataType_ = input.readStringRequireUtf8();
                  break;
                }
                case 34: {
                  interactMode_ = input.readStringRequireUtf8();
                  break;
                }
                // Tag 40 is field 5 with wire type 0 (5 << 3 | 0). A negative value is read as a
                // sign-extended varint.
                case 40: {
                  closeDelay_ = input.readInt32();
                  break;
                }
                // Tag 50 is field 6 with wire type 2. Each map entry arrives as its own
                // length-delimited record, so entries accumulate across records. A repeated key
                // keeps the value read last. The map is copied first if it is the shared immutable
                // one.
                case 50: {
                  if (!extCommonParams_.isMutable()) {
                    extCommonParams_ = extCommonParams_.mutableCopy();
                  }
                  ExtCommonParamsDefaultEntryHolder.defaultEntry.parseInto(
                      extCommonParams_, input, extensionRegistry);
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        // Double-checked lazy creation. PARSER is volatile and is read into a local so the
        // unsynchronized path reads it only once.
        case GET_PARSER: {
          com.google.protobuf.Parser<AIUICommonConfig> parser = PARSER;
          if (parser == null) {
            synchronized (AIUICommonConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AIUICommonConfig>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
      // GET_DEFAULT_INSTANCE and the end of MERGE_FROM_STREAM both break out of the switch to this
      // return.
      return DEFAULT_INSTANCE;
    }


    /**
     * Shared by every default lookup and made immutable once at class load, so it is never
     * changed.
     */
    private static final AIUICommonConfig DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AIUICommonConfig();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AIUICommonConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AIUICommonConfig> PARSER;

    public static com.google.protobuf.Parser<AIUICommonConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Implemented by both AIUICommonConfig and its Builder, so read code can accept either one.
   */
  public interface AIUICommonConfigOrBuilder extends
      MessageLiteOrBuilder {


    String getScene();
    ByteString
        getSceneBytes();

    String getAuthId();
    ByteString
        getAuthIdBytes();

    String getDataType();
    ByteString
        getDataTypeBytes();

    String getInteractMode();
    ByteString
        getInteractModeBytes();

    int getCloseDelay();

    int getExtCommonParamsCount();
    boolean containsExtCommonParams(
        String key);
    @Deprecated
    Map<String, String>
    getExtCommonParams();
    Map<String, String>
    getExtCommonParamsMap();

    String getExtCommonParamsOrDefault(
        String key,
        String defaultValue);

    String getExtCommonParamsOrThrow(
        String key);
  }

}
