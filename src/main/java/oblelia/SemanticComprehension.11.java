package oblelia;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class SemanticComprehension {
  /**
   * Read-only accessors shared by the message and its Builder, so code that only reads can accept
   * either.
   */
  public interface SemanticsParamOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>float lat = 1;</code>
     * @return The lat.
     */
    float getLat();

    /**
     * <code>float lng = 2;</code>
     * @return The lng.
     */
    float getLng();

    /**
     * <code>int32 topn = 3;</code>
     * @return The topn.
     */
    int getTopn();

    /**
     * <code>string persParam = 4;</code>
     * @return The persParam.
     */
    String getPersParam();
    /**
     * <code>string persParam = 4;</code>
     * @return The bytes for persParam.
     */
    com.google.protobuf.ByteString
        getPersParamBytes();

    /**
     * <code>string cleanDialogHistory = 5;</code>
     * @return The cleanDialogHistory.
     */
    String getCleanDialogHistory();
    /**
     * <code>string cleanDialogHistory = 5;</code>
     * @return The bytes for cleanDialogHistory.
     */
    com.google.protobuf.ByteString
        getCleanDialogHistoryBytes();

    /**
     * <code>string semanticsUserData = 6;</code>
     * @return The semanticsUserData.
     */
    String getSemanticsUserData();
    /**
     * <code>string semanticsUserData = 6;</code>
     * @return The bytes for semanticsUserData.
     */
    com.google.protobuf.ByteString
        getSemanticsUserDataBytes();

    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    int getExtSemanticsParamsCount();
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    boolean containsExtSemanticsParams(
        String key);
    /**
     * Use {@link #getExtSemanticsParamsMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getExtSemanticsParams();
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    Map<String, String>
    getExtSemanticsParamsMap();
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */

    String getExtSemanticsParamsOrDefault(
        String key,
        String defaultValue);
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */

    String getExtSemanticsParamsOrThrow(
        String key);
  }

  /**
   * Immutable once built. Read it through the getters and change it through Builder, whose setters
   * reach the private ones below.
   */
  public static final class SemanticsParam extends
      com.google.protobuf.GeneratedMessageLite<
          SemanticsParam, SemanticsParam.Builder> implements
      SemanticsParamOrBuilder {
    /**
     * Private; instances come from the default instance, the Builder or parsing.
     */
    private SemanticsParam() {
    }
    private int bitField0_;
    public static final int LAT_FIELD_NUMBER = 1;
    private float lat_;
    /**
     * <code>float lat = 1;</code>
     * @return The lat.
     */
    @Override
    public float getLat() {
      return lat_;
    }
    /**
     * <code>float lat = 1;</code>
     * @param value The lat to set.
     */
    private void setLat(float value) {
      
      lat_ = value;
    }
    /**
     * <code>float lat = 1;</code>
     */
    private void clearLat() {

      lat_ = 0F;
    }

    public static final int LNG_FIELD_NUMBER = 2;
    private float lng_;
    /**
     * <code>float lng = 2;</code>
     * @return The lng.
     */
    @Override
    public float getLng() {
      return lng_;
    }
    /**
     * <code>float lng = 2;</code>
     * @param value The lng to set.
     */
    private void setLng(float value) {
      
      lng_ = value;
    }
    /**
     * <code>float lng = 2;</code>
     */
    private void clearLng() {

      lng_ = 0F;
    }

    public static final int TOPN_FIELD_NUMBER = 3;
    private int topn_;
    /**
     * <code>int32 topn = 3;</code>
     * @return The topn.
     */
    @Override
    public int getTopn() {
      return topn_;
    }
    /**
     * <code>int32 topn = 3;</code>
     * @param value The topn to set.
     */
    private void setTopn(int value) {
      
      topn_ = value;
    }
    /**
     * <code>int32 topn = 3;</code>
     */
    private void clearTopn() {

      topn_ = 0;
    }

    public static final int PERSPARAM_FIELD_NUMBER = 4;
    private String persParam_ = "";
    /**
     * <code>string persParam = 4;</code>
     * @return The persParam.
     */
    @Override
    public String getPersParam() {
      return persParam_;
    }
    /**
     * <code>string persParam = 4;</code>
     * @return The bytes for persParam.
     */
    @Override
    public com.google.protobuf.ByteString
        getPersParamBytes() {
      // Encodes the string to UTF-8 anew on every call, so callers in a loop pay the copy each
      // time.
      return com.google.protobuf.ByteString.copyFromUtf8(persParam_);
    }
    /**
     * <code>string persParam = 4;</code>
     * @param value The persParam to set.
     */
    private void setPersParam(
        String value) {
      // A null value throws NullPointerException and leaves the field unchanged.
      Objects.requireNonNull(value);
      
      persParam_ = value;
    }
    /**
     * <code>string persParam = 4;</code>
     */
    private void clearPersParam() {

      // Restores the default instance's value, so the field is treated as unset and is not
      // written.
      persParam_ = getDefaultInstance().getPersParam();
    }
    /**
     * <code>string persParam = 4;</code>
     * @param value The bytes for persParam to set.
     */
    private void setPersParamBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      // Bytes that are not valid UTF-8 are rejected before the field is touched, which keeps every
      // stored string encodable.
      checkByteStringIsUtf8(value);
      persParam_ = value.toStringUtf8();

    }

    public static final int CLEANDIALOGHISTORY_FIELD_NUMBER = 5;
    private String cleanDialogHistory_ = "";
    /**
     * <code>string cleanDialogHistory = 5;</code>
     * @return The cleanDialogHistory.
     */
    @Override
    public String getCleanDialogHistory() {
      return cleanDialogHistory_;
    }
    /**
     * <code>string cleanDialogHistory = 5;</code>
     * @return The bytes for cleanDialogHistory.
     */
    @Override
    public com.google.protobuf.ByteString
        getCleanDialogHistoryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cleanDialogHistory_);
    }
    /**
     * <code>string cleanDialogHistory = 5;</code>
     * @param value The cleanDialogHistory to set.
     */
    private void setCleanDialogHistory(
        String value) {
      Objects.requireNonNull(value);
      
      cleanDialogHistory_ = value;
    }
    /**
     * <code>string cleanDialogHistory = 5;</code>
     */
    private void clearCleanDialogHistory() {

      cleanDialogHistory_ = getDefaultInstance().getCleanDialogHistory();
    }
    /**
     * <code>string cleanDialogHistory = 5;</code>
     * @param value The bytes for cleanDialogHistory to set.
     */
    private void setCleanDialogHistoryBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      cleanDialogHistory_ = value.toStringUtf8();

    }

    public static final int SEMANTICSUSERDATA_FIELD_NUMBER = 6;
    private String semanticsUserData_ = "";
    /**
     * <code>string semanticsUserData = 6;</code>
     * @return The semanticsUserData.
     */
    @Override
    public String getSemanticsUserData() {
      return semanticsUserData_;
    }
    /**
     * <code>string semanticsUserData = 6;</code>
     * @return The bytes for semanticsUserData.
     */
    @Override
    public com.google.protobuf.ByteString
        getSemanticsUserDataBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(semanticsUserData_);
    }
    /**
     * <code>string semanticsUserData = 6;</code>
     * @param value The semanticsUserData to set.
     */
    private void setSemanticsUserData(
        String value) {
      Objects.requireNonNull(value);
      
      semanticsUserData_ = value;
    }
    /**
     * <code>string semanticsUserData = 6;</code>
     */
    private void clearSemanticsUserData() {

      semanticsUserData_ = getDefaultInstance().getSemanticsUserData();
    }
    /**
     * <code>string semanticsUserData = 6;</code>
     * @param value The bytes for semanticsUserData to set.
     */
    private void setSemanticsUserDataBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      semanticsUserData_ = value.toStringUtf8();

    }

    public static final int EXTSEMANTICSPARAMS_FIELD_NUMBER = 7;
    /**
     * Holds the entry codec for field 7. Key and value are strings with empty defaults, and it is
     * created only when this class is first used.
     */
    private static final class ExtSemanticsParamsDefaultEntryHolder {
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
     * Starts as the shared empty map. It must be copied before any write, never modified in place.
     */
    private com.google.protobuf.MapFieldLite<
        String, String> extSemanticsParams_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetExtSemanticsParams() {
      return extSemanticsParams_;
    }
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableExtSemanticsParams() {
      // Copy-on-first-write: an immutable map, whether the shared empty one or one frozen by
      // MAKE_IMMUTABLE, is replaced by a mutable copy. Other instances sharing it are not
      // affected.
      if (!extSemanticsParams_.isMutable()) {
        extSemanticsParams_ = extSemanticsParams_.mutableCopy();
      }
      return extSemanticsParams_;
    }
    @Override
    public int getExtSemanticsParamsCount() {
      return internalGetExtSemanticsParams().size();
    }
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    @Override
    public boolean containsExtSemanticsParams(
        String key) {
      // Null keys are rejected, even for a plain lookup.
      if (key == null) { throw new NullPointerException(); }
      return internalGetExtSemanticsParams().containsKey(key);
    }
    /**
     * Use {@link #getExtSemanticsParamsMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getExtSemanticsParams() {
      return getExtSemanticsParamsMap();
    }
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    @Override
    public Map<String, String> getExtSemanticsParamsMap() {
      // Read-only view: a write through it throws, and changes go through the Builder.
      return java.util.Collections.unmodifiableMap(
          internalGetExtSemanticsParams());
    }
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    @Override

    public String getExtSemanticsParamsOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExtSemanticsParams();
      // put never stores a null value, so this returns defaultValue only when the key is absent.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
     */
    @Override

    public String getExtSemanticsParamsOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExtSemanticsParams();
      // A missing key throws IllegalArgumentException, not NoSuchElementException, and returns no
      // default.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * Only called on a private instance that a Builder has already copied.
     */
    private Map<String, String>
    getMutableExtSemanticsParamsMap() {
      return internalGetMutableExtSemanticsParams();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // A field equal to its default (0, empty string, empty map) is never written, so a reader
      // cannot tell "unset" from "set to default". Since -0.0F != 0F is false, a negative zero is
      // not written and reads back as 0.0; a NaN is written.
      if (lat_ != 0F) {
        output.writeFloat(1, lat_);
      }
      if (lng_ != 0F) {
        output.writeFloat(2, lng_);
      }
      // int32 is encoded as a varint, so topn 5 costs 2 bytes (tag plus one byte), while any
      // negative topn is sign-extended to 10 bytes, 11 in total.
      if (topn_ != 0) {
        output.writeInt32(3, topn_);
      }
      if (!persParam_.isEmpty()) {
        output.writeString(4, getPersParam());
      }
      if (!cleanDialogHistory_.isEmpty()) {
        output.writeString(5, getCleanDialogHistory());
      }
      if (!semanticsUserData_.isEmpty()) {
        output.writeString(6, getSemanticsUserData());
      }
      // Each entry is written as a separate field-7 entry message, in the map's iteration order.
      for (Map.Entry<String, String> entry
          : internalGetExtSemanticsParams().entrySet()) {
        ExtSemanticsParamsDefaultEntryHolder.defaultEntry.serializeTo(
            output, 7, entry.getKey(), entry.getValue());
      }
    }

    @Override
    public int getSerializedSize() {
      // The size is cached after the first call, with -1 meaning "not yet computed". This holds
      // only because a built message is never changed; mutation goes through the Builder, which
      // copies first.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // The checks below must match writeTo field by field, or the cached size will disagree with
      // the bytes written. For example, lat 1.5 and topn 5 give 5 + 2 = 7 bytes.
      size = 0;
      if (lat_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(1, lat_);
      }
      if (lng_ != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(2, lng_);
      }
      if (topn_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, topn_);
      }
      if (!persParam_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getPersParam());
      }
      if (!cleanDialogHistory_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getCleanDialogHistory());
      }
      if (!semanticsUserData_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getSemanticsUserData());
      }
      for (Map.Entry<String, String> entry
           : internalGetExtSemanticsParams().entrySet()) {
        size += ExtSemanticsParamsDefaultEntryHolder.defaultEntry
            .computeMessageSize(7, entry.getKey(), entry.getValue());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static SemanticsParam parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SemanticsParam parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SemanticsParam parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SemanticsParam parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SemanticsParam parseFrom(java.io.InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SemanticsParam parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SemanticsParam parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SemanticsParam parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SemanticsParam parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SemanticsParam parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts from the immutable default instance and copies before its first
      // change.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SemanticsParam prototype) {
      // Merges the prototype in, so only its non-default fields and map entries are carried over.
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Mutable builder over a private message copy. The getters read that copy and the setters copy
     * it first when needed.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SemanticsParam, Builder> implements
        SemanticsParamOrBuilder {
      /**
       * Private; obtain builders through newBuilder or toBuilder.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>float lat = 1;</code>
       * @return The lat.
       */
      @Override
      public float getLat() {
        return instance.getLat();
      }
      /**
       * <code>float lat = 1;</code>
       * @param value The lat to set.
       * @return This builder for chaining.
       */
      public Builder setLat(float value) {
        // copyOnWrite runs before every change, so a message already returned by build() keeps its
        // values.
        copyOnWrite();
        instance.setLat(value);
        return this;
      }
      /**
       * <code>float lat = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLat() {
        copyOnWrite();
        instance.clearLat();
        return this;
      }

      /**
       * <code>float lng = 2;</code>
       * @return The lng.
       */
      @Override
      public float getLng() {
        return instance.getLng();
      }
      /**
       * <code>float lng = 2;</code>
       * @param value The lng to set.
       * @return This builder for chaining.
       */
      public Builder setLng(float value) {
        copyOnWrite();
        instance.setLng(value);
        return this;
      }
      /**
       * <code>float lng = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearLng() {
        copyOnWrite();
        instance.clearLng();
        return this;
      }

      /**
       * <code>int32 topn = 3;</code>
       * @return The topn.
       */
      @Override
      public int getTopn() {
        return instance.getTopn();
      }
      /**
       * <code>int32 topn = 3;</code>
       * @param value The topn to set.
       * @return This builder for chaining.
       */
      public Builder setTopn(int value) {
        copyOnWrite();
        instance.setTopn(value);
        return this;
      }
      /**
       * <code>int32 topn = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTopn() {
        copyOnWrite();
        instance.clearTopn();
        return this;
      }

      /**
       * <code>string persParam = 4;</code>
       * @return The persParam.
       */
      @Override
      public String getPersParam() {
        return instance.getPersParam();
      }
      /**
       * <code>string persParam = 4;</code>
       * @return The bytes for persParam.
       */
      @Override
      public com.google.protobuf.ByteString
          getPersParamBytes() {
        return instance.getPersParamBytes();
      }
      /**
       * <code>string persParam = 4;</code>
       * @param value The persParam to set.
       * @return This builder for chaining.
       */
      public Builder setPersParam(
          String value) {
        copyOnWrite();
        instance.setPersParam(value);
        return this;
      }
      /**
       * <code>string persParam = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPersParam() {
        copyOnWrite();
        instance.clearPersParam();
        return this;
      }
      /**
       * <code>string persParam = 4;</code>
       * @param value The bytes for persParam to set.
       * @return This builder for chaining.
       */
      public Builder setPersParamBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPersParamBytes(value);
        return this;
      }

      /**
       * <code>string cleanDialogHistory = 5;</code>
       * @return The cleanDialogHistory.
       */
      @Override
      public String getCleanDialogHistory() {
        return instance.getCleanDialogHistory();
      }
      /**
       * <code>string cleanDialogHistory = 5;</code>
       * @return The bytes for cleanDialogHistory.
       */
      @Override
      public com.google.protobuf.ByteString
          getCleanDialogHistoryBytes() {
        return instance.getCleanDialogHistoryBytes();
      }
      /**
       * <code>string cleanDialogHistory = 5;</code>
       * @param value The cleanDialogHistory to set.
       * @return This builder for chaining.
       */
      public Builder setCleanDialogHistory(
          String value) {
        copyOnWrite();
        instance.setCleanDialogHistory(value);
        return this;
      }
      /**
       * <code>string cleanDialogHistory = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearCleanDialogHistory() {
        copyOnWrite();
        instance.clearCleanDialogHistory();
        return this;
      }
      /**
       * <code>string cleanDialogHistory = 5;</code>
       * @param value The bytes for cleanDialogHistory to set.
       * @return This builder for chaining.
       */
      public Builder setCleanDialogHistoryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCleanDialogHistoryBytes(value);
        return this;
      }

      /**
       * <code>string semanticsUserData = 6;</code>
       * @return The semanticsUserData.
       */
      @Override
      public String getSemanticsUserData() {
        return instance.getSemanticsUserData();
      }
      /**
       * <code>string semanticsUserData = 6;</code>
       * @return The bytes for semanticsUserData.
       */
      @Override
      public com.google.protobuf.ByteString
          getSemanticsUserDataBytes() {
        return instance.getSemanticsUserDataBytes();
      }
      /**
       * <code>string semanticsUserData = 6;</code>
       * @param value The semanticsUserData to set.
       * @return This builder for chaining.
       */
      public Builder setSemanticsUserData(
          String value) {
        copyOnWrite();
        instance.setSemanticsUserData(value);
        return this;
      }
      /**
       * <code>string semanticsUserData = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSemanticsUserData() {
        copyOnWrite();
        instance.clearSemanticsUserData();
        return this;
      }
      /**
       * <code>string semanticsUserData = 6;</code>
       * @param value The bytes for semanticsUserData to set.
       * @return This builder for chaining.
       */
      public Builder setSemanticsUserDataBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSemanticsUserDataBytes(value);
        return this;
      }


      @Override
      public int getExtSemanticsParamsCount() {
        // Reads go straight to the current instance and need no copy.
        return instance.getExtSemanticsParamsMap().size();
      }
      /**
       * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
       */
      @Override
      public boolean containsExtSemanticsParams(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        return instance.getExtSemanticsParamsMap().containsKey(key);
      }

      public Builder clearExtSemanticsParams() {
        copyOnWrite();
        // Clears only this builder's own copy, not the map of any message built earlier.
        instance.getMutableExtSemanticsParamsMap().clear();
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
       */

      public Builder removeExtSemanticsParams(
          String key) {
        // The null check comes before copyOnWrite, so a rejected call leaves the builder
        // untouched.
        if (key == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableExtSemanticsParamsMap().remove(key);
        return this;
      }
      /**
       * Use {@link #getExtSemanticsParamsMap()} instead.
       */
      @Override
      @Deprecated
      public Map<String, String> getExtSemanticsParams() {
        return getExtSemanticsParamsMap();
      }
      /**
       * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
       */
      @Override
      public Map<String, String> getExtSemanticsParamsMap() {
        return java.util.Collections.unmodifiableMap(
            instance.getExtSemanticsParamsMap());
      }
      /**
       * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
       */
      @Override

      public String getExtSemanticsParamsOrDefault(
          String key,
          String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            instance.getExtSemanticsParamsMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
       */
      @Override

      public String getExtSemanticsParamsOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            instance.getExtSemanticsParamsMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder putExtSemanticsParams(
          String key,
          String value) {
        // Null keys and values are both rejected before any copy, which is what lets getters treat
        // a null from get as "absent".
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
        copyOnWrite();
        instance.getMutableExtSemanticsParamsMap().put(key, value);
        return this;
      }
      /**
       * <code>map&lt;string, string&gt; extSemanticsParams = 7;</code>
       */

      public Builder putAllExtSemanticsParams(
          Map<String, String> values) {
        // Copies before writing, like the other mutators. Entries are added with put semantics, so
        // existing keys are overwritten.
        copyOnWrite();
        instance.getMutableExtSemanticsParamsMap().putAll(values);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SemanticsParam();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the map so that any later write through it fails. The scalar fields are guarded
        // only by their setters being private.
        case MAKE_IMMUTABLE: {
          extSemanticsParams_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge rule: a scalar or string from other replaces ours only when other's value is
        // non-default. A merge therefore cannot reset a field to 0 or empty; use the clear methods
        // for that.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SemanticsParam other = (SemanticsParam) arg1;
          lat_ = visitor.visitFloat(lat_ != 0F, lat_,
              other.lat_ != 0F, other.lat_);
          lng_ = visitor.visitFloat(lng_ != 0F, lng_,
              other.lng_ != 0F, other.lng_);
          topn_ = visitor.visitInt(topn_ != 0, topn_,
              other.topn_ != 0, other.topn_);
          persParam_ = visitor.visitString(
              !persParam_.isEmpty(), persParam_,
              !other.persParam_.isEmpty(), other.persParam_);
          cleanDialogHistory_ = visitor.visitString(
              !cleanDialogHistory_.isEmpty(), cleanDialogHistory_,
              !other.cleanDialogHistory_.isEmpty(), other.cleanDialogHistory_);
          semanticsUserData_ = visitor.visitString(
              !semanticsUserData_.isEmpty(), semanticsUserData_,
              !other.semanticsUserData_.isEmpty(), other.semanticsUserData_);
          // Map entries from other are added to ours, and other's value wins when both have the
          // same key.
          extSemanticsParams_= visitor.visitMap(
              extSemanticsParams_, other.internalGetExtSemanticsParams());
          // Presence bits are combined only when the visitor is the merge visitor.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Nothing after the try block returns, so a finished stream merge falls through to the
        // next case and returns DEFAULT_INSTANCE. The fields have already been written into this
        // instance by then. Put any new case below this one with that in mind.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at end of input, which ends the loop; a tag equal to 0 never
              // names a real field.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 13 is field 1 shifted left by three, ORed with wire type 5 (fixed 32-bit):
                // 1*8+5. Changing a field number or type means recomputing this constant.
                case 13: {
                  lat_ = input.readFloat();
                  break;
                }
                // Tag 21 is field 2 with wire type 5: 2*8+5.
                case 21: {
                  lng_ = input.readFloat();
                  break;
                }
                // Tag 24 is field 3 with wire type 0 (varint): 3*8+0.
                case 24: {
                  topn_ = input.readInt32();
                  break;
                }
                // Tag 34 is field 4 with wire type 2 (length-delimited): 4*8+2.
                // readStringRequireUtf8 rejects bytes that are not valid UTF-8, so a parsed string
                // is always well-formed.
                case 34: {
                  String s = input.readStringRequireUtf8();

                  persParam_ = s;
                  break;
                }
                // Tag 42 is field 5, length-delimited: 5*8+2.
                case 42: {
                  String s = input.readStringRequireUtf8();

                  cleanDialogHistory_ = s;
                  break;
                }
                // Tag 50 is field 6, length-delimited: 6*8+2.
                case 50: {
                  String s = input.readStringRequireUtf8();

                  semanticsUserData_ = s;
                  break;
                }
                // Tag 58 is field 7, length-delimited: 7*8+2. Each map entry arrives as its own
                // field-7 record.
                case 58: {
                  // The map field may still be the shared immutable empty map, so it is copied
                  // before the first entry is parsed into it.
                  if (!extSemanticsParams_.isMutable()) {
                    extSemanticsParams_ =
                        extSemanticsParams_.mutableCopy();
                  }
                  // Entries go into the map one by one, so when a key repeats in the stream the
                  // later entry's value replaces the earlier one.
                  ExtSemanticsParamsDefaultEntryHolder.defaultEntry.parseInto(
                      extSemanticsParams_, input, extensionRegistry);
                  break;
                }
                // Unknown tags are skipped and not kept, so parsing and writing again drops them.
                // skipField returns false on an end-group tag, which stops the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The parse error is rethrown unchecked with this partly filled message attached, so a
            // caller can still see the fields read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures are turned into InvalidProtocolBufferException, keeping only the
            // message text, then wrapped the same way.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The parser is created lazily with double-checked locking. The volatile field on PARSER
          // makes the object built inside the lock visible to threads that skip it.
          if (PARSER == null) {    synchronized (SemanticsParam.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<SemanticsParam>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Any method kind not handled above is unsupported for this message.
      throw new UnsupportedOperationException();
    }

    /**
     * Single immutable instance holding every field at its default. Builders start from it, and
     * the clear methods read their reset values from it.
     */
    private static final SemanticsParam DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SemanticsParam();
      // Must run before the instance is handed out, so no caller can change the shared default.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static SemanticsParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SemanticsParam> PARSER;

    /**
     * Returns the parser created lazily by GET_PARSER; repeated calls return the same object.
     */
    public static com.google.protobuf.Parser<SemanticsParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
