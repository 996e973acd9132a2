package oblelia;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class SemanticComprehension {
  /**
   * Read accessors for Base. All field changes go through Base's private setters.
   */
  public interface BaseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    String getAppId();
    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    com.google.protobuf.ByteString
        getAppIdBytes();

    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    String getUid();
    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    com.google.protobuf.ByteString
        getUidBytes();

    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    String getDeviceId();
    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    com.google.protobuf.ByteString
        getDeviceIdBytes();

    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    String getVersion();
    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    com.google.protobuf.ByteString
        getVersionBytes();

    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    String getDf();
    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    com.google.protobuf.ByteString
        getDfBytes();

    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    String getRequestId();
    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    com.google.protobuf.ByteString
        getRequestIdBytes();

    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    String getBusinessId();
    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    com.google.protobuf.ByteString
        getBusinessIdBytes();

    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    String getAccessToken();
    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    com.google.protobuf.ByteString
        getAccessTokenBytes();

    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    int getExtBaseCount();
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    boolean containsExtBase(
        String key);
    /**
     * Use {@link #getExtBaseMap()} instead.
     */
    @Deprecated
    java.util.Map<String, String>
    getExtBase();
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    java.util.Map<String, String>
    getExtBaseMap();
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */

    String getExtBaseOrDefault(
        String key,
        String defaultValue);
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */

    String getExtBaseOrThrow(
        String key);
  }
  /**
   * Message fields come with a has-method that reports presence. Plain string and bytes fields
   * have none, so an empty value and an unset one look the same.
   */
  public interface SemanticComprehensionRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasBase();
    Base getBase();

    /**
     * Returns raw bytes with no UTF-8 decoding, unlike the string getters below.
     */
    com.google.protobuf.ByteString getAudioData();

    String getAudioUrl();
    com.google.protobuf.ByteString
        getAudioUrlBytes();

    String getText();
    com.google.protobuf.ByteString
        getTextBytes();

    String getType();
    com.google.protobuf.ByteString
        getTypeBytes();

    boolean getEndFlag();

    boolean hasRecognitionParam();
    RecognitionParam getRecognitionParam();

    boolean hasSemanticsParam();
    SemanticsParam getSemanticsParam();

    boolean hasTtsParam();
    TtsParam getTtsParam();

    boolean hasItsParam();
    ItsParam getItsParam();

    int getExtParamsCount();
    boolean containsExtParams(
        String key);
    /**
     * Use {@link #getExtParamsMap()} instead.
     */
    @Deprecated
    java.util.Map<String, String>
    getExtParams();
    java.util.Map<String, String>
    getExtParamsMap();

    String getExtParamsOrDefault(
        String key,
        String defaultValue);

    String getExtParamsOrThrow(
        String key);

    boolean hasAiuiCommonConfig();
    AIUICommonConfig getAiuiCommonConfig();
  }
  /**
   * <pre>
   * 基础参数
   * </pre>
   */
  public  static final class Base extends
      com.google.protobuf.GeneratedMessageLite<
          Base, Base.Builder> implements
      BaseOrBuilder {
    /**
     * Every string starts as "", so the isEmpty checks in writeTo, getSerializedSize and VISIT
     * never see null.
     */
    private Base() {
      appId_ = "";
      uid_ = "";
      deviceId_ = "";
      version_ = "";
      df_ = "";
      requestId_ = "";
      businessId_ = "";
      accessToken_ = "";
    }
    private int bitField0_;
    public static final int APPID_FIELD_NUMBER = 1;
    private String appId_;
    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    @Override
    public String getAppId() {
      return appId_;
    }
    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getAppIdBytes() {
      // A new UTF-8 encoding is built on each call. Callers that need the bytes repeatedly should
      // keep the result instead of calling again.
      return com.google.protobuf.ByteString.copyFromUtf8(appId_);
    }
    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    private void setAppId(
        String value) {
      // A null value throws NullPointerException before the field is touched, so the stored string
      // is never null. The same check guards every other string setter.
      Objects.requireNonNull(value);

      appId_ = value;
    }
    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    private void clearAppId() {

      // Resets to the default instance's value, which is "" because of the constructor.
      appId_ = getDefaultInstance().getAppId();
    }
    /**
     * <pre>
     * 应用 ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    private void setAppIdBytes(
        com.google.protobuf.ByteString value) {
      // The UTF-8 check runs before the assignment, so invalid bytes throw and leave appId
      // unchanged. The same order is used in every other setXxxBytes method.
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      appId_ = value.toStringUtf8();
    }

    public static final int UID_FIELD_NUMBER = 2;
    private String uid_;
    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    @Override
    public String getUid() {
      return uid_;
    }
    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getUidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(uid_);
    }
    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    private void setUid(
        String value) {
      Objects.requireNonNull(value);

      uid_ = value;
    }
    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    private void clearUid() {

      uid_ = getDefaultInstance().getUid();
    }
    /**
     * <pre>
     * 用户唯一标识
     * </pre>
     *
     * <code>string uid = 2;</code>
     */
    private void setUidBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      uid_ = value.toStringUtf8();
    }

    public static final int DEVICEID_FIELD_NUMBER = 3;
    private String deviceId_;
    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    @Override
    public String getDeviceId() {
      return deviceId_;
    }
    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
    }
    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    private void setDeviceId(
        String value) {
      Objects.requireNonNull(value);

      deviceId_ = value;
    }
    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    private void clearDeviceId() {

      deviceId_ = getDefaultInstance().getDeviceId();
    }
    /**
     * <pre>
     * 设备唯一标识
     * </pre>
     *
     * <code>string deviceId = 3;</code>
     */
    private void setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();
    }

    public static final int VERSION_FIELD_NUMBER = 4;
    private String version_;
    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    @Override
    public String getVersion() {
      return version_;
    }
    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    private void setVersion(
        String value) {
      Objects.requireNonNull(value);

      version_ = value;
    }
    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    private void clearVersion() {

      version_ = getDefaultInstance().getVersion();
    }
    /**
     * <pre>
     * 客户端版本号
     * </pre>
     *
     * <code>string version = 4;</code>
     */
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      version_ = value.toStringUtf8();
    }

    public static final int DF_FIELD_NUMBER = 5;
    private String df_;
    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    @Override
    public String getDf() {
      return df_;
    }
    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getDfBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(df_);
    }
    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    private void setDf(
        String value) {
      Objects.requireNonNull(value);

      df_ = value;
    }
    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    private void clearDf() {

      df_ = getDefaultInstance().getDf();
    }
    /**
     * <pre>
     * 设备号标识，用户ID在这台设备上的标识
     * </pre>
     *
     * <code>string df = 5;</code>
     */
    private void setDfBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      df_ = value.toStringUtf8();
    }

    public static final int REQUESTID_FIELD_NUMBER = 6;
    private String requestId_;
    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    @Override
    public String getRequestId() {
      return requestId_;
    }
    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getRequestIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestId_);
    }
    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    private void setRequestId(
        String value) {
      Objects.requireNonNull(value);

      requestId_ = value;
    }
    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    private void clearRequestId() {

      requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * <pre>
     * 请求 ID， 可不传
     * </pre>
     *
     * <code>string requestId = 6;</code>
     */
    private void setRequestIdBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      requestId_ = value.toStringUtf8();
    }

    public static final int BUSINESSID_FIELD_NUMBER = 7;
    private String businessId_;
    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    @Override
    public String getBusinessId() {
      return businessId_;
    }
    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getBusinessIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(businessId_);
    }
    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    private void setBusinessId(
        String value) {
      Objects.requireNonNull(value);

      businessId_ = value;
    }
    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    private void clearBusinessId() {

      businessId_ = getDefaultInstance().getBusinessId();
    }
    /**
     * <pre>
     * 业务 ID
     * </pre>
     *
     * <code>string businessId = 7;</code>
     */
    private void setBusinessIdBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      businessId_ = value.toStringUtf8();
    }

    public static final int ACCESSTOKEN_FIELD_NUMBER = 8;
    private String accessToken_;
    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    @Override
    public String getAccessToken() {
      return accessToken_;
    }
    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getAccessTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(accessToken_);
    }
    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    private void setAccessToken(
        String value) {
      Objects.requireNonNull(value);

      accessToken_ = value;
    }
    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    private void clearAccessToken() {

      accessToken_ = getDefaultInstance().getAccessToken();
    }
    /**
     * <pre>
     * 应用令牌
     * </pre>
     *
     * <code>string accessToken = 8;</code>
     */
    private void setAccessTokenBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      accessToken_ = value.toStringUtf8();
    }

    public static final int EXTBASE_FIELD_NUMBER = 9;
    /**
     * Holds the entry prototype that encodes and decodes extBase. Both key and value are strings
     * with "" as the default.
     */
    private static final class ExtBaseDefaultEntryHolder {
      static final com.google.protobuf.MapEntryLite<
          String, String> defaultEntry =
              com.google.protobuf.MapEntryLite
              .newDefaultInstance(
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "",
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");
    }
    private com.google.protobuf.MapFieldLite<
        String, String> extBase_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetExtBase() {
      return extBase_;
    }
    /**
     * Copy-on-write: extBase_ starts as the shared empty map and becomes frozen after
     * MAKE_IMMUTABLE. It is copied before the first change so that neither of those is modified.
     */
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableExtBase() {
      if (!extBase_.isMutable()) {
        extBase_ = extBase_.mutableCopy();
      }
      return extBase_;
    }

    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    @Override
    public int getExtBaseCount() {
      return internalGetExtBase().size();
    }
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */

    @Override
    public boolean containsExtBase(
        String key) {
      Objects.requireNonNull(key);
      return internalGetExtBase().containsKey(key);
    }
    /**
     * Use {@link #getExtBaseMap()} instead.
     */
    @Deprecated
    @Override
    public java.util.Map<String, String> getExtBase() {
      return getExtBaseMap();
    }
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    @Override

    public java.util.Map<String, String> getExtBaseMap() {
      // The returned view cannot be modified, and any change to the map is only possible through
      // the private mutable accessor.
      return java.util.Collections.unmodifiableMap(
          internalGetExtBase());
    }
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    @Override

    public String getExtBaseOrDefault(
        String key,
        String defaultValue) {
      Objects.requireNonNull(key);
      java.util.Map<String, String> map =
          internalGetExtBase();
      // The default is returned only when the key is absent. A key that is present always returns
      // its stored value. A null key throws NullPointerException.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     *  扩展参数，按 key-value 形式传入，区分大小写。
     * </pre>
     *
     * <code>map&lt;string, string&gt; extBase = 9;</code>
     */
    @Override

    public String getExtBaseOrThrow(
        String key) {
      Objects.requireNonNull(key);
      java.util.Map<String, String> map =
          internalGetExtBase();
      // A missing key throws IllegalArgumentException with no message, so callers who want to
      // avoid it must check containsExtBase first.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    private java.util.Map<String, String>
    getMutableExtBaseMap() {
      return internalGetMutableExtBase();
    }
    /**
     * Empty strings are not written, which matches the proto3 rule that a default value is left
     * off the wire. An empty string and an unset field are therefore indistinguishable after a
     * round trip.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!appId_.isEmpty()) {
        output.writeString(1, getAppId());
      }
      if (!uid_.isEmpty()) {
        output.writeString(2, getUid());
      }
      if (!deviceId_.isEmpty()) {
        output.writeString(3, getDeviceId());
      }
      if (!version_.isEmpty()) {
        output.writeString(4, getVersion());
      }
      if (!df_.isEmpty()) {
        output.writeString(5, getDf());
      }
      if (!requestId_.isEmpty()) {
        output.writeString(6, getRequestId());
      }
      if (!businessId_.isEmpty()) {
        output.writeString(7, getBusinessId());
      }
      if (!accessToken_.isEmpty()) {
        output.writeString(8, getAccessToken());
      }
      // Each map entry is written as its own field-9 record in the map's iteration order. An empty
      // map writes nothing.
      for (java.util.Map.Entry<String, String> entry
          : internalGetExtBase().entrySet()) {
        ExtBaseDefaultEntryHolder.defaultEntry.serializeTo(
            output, 9, entry.getKey(), entry.getValue());
      }
    }

    /**
     * The skip conditions here must match writeTo exactly, or the reported size will differ from
     * the bytes written. A value of -1 means the size has not been computed yet, and the result is
     * cached once it has.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!appId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getAppId());
      }
      if (!uid_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getUid());
      }
      if (!deviceId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getDeviceId());
      }
      if (!version_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getVersion());
      }
      if (!df_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getDf());
      }
      if (!requestId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getRequestId());
      }
      if (!businessId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getBusinessId());
      }
      if (!accessToken_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getAccessToken());
      }
      for (java.util.Map.Entry<String, String> entry
           : internalGetExtBase().entrySet()) {
        // computeMessageSize counts the tag, the length prefix and the encoded entry, the same
        // bytes that serializeTo writes for that entry.
        size += ExtBaseDefaultEntryHolder.defaultEntry
            .computeMessageSize(9, entry.getKey(), entry.getValue());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Base parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Base parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Base parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Base parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Base parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Base parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static Base parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Base parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Base parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Base parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // A builder always starts from the frozen default instance, so every field begins empty.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Base prototype) {
      // Copies the non-empty strings and all map entries of prototype into a fresh builder. Empty
      // strings in prototype are not copied.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Base();
        }
        // No field of this message is required, so the answer does not depend on what the fields
        // contain.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the map after building, so a later write must go through mutableCopy and cannot
        // change a shared instance.
        case MAKE_IMMUTABLE: {
          extBase_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Base other = (Base) arg1;
          // A string counts as present only when it is non-empty. Merging therefore copies a value
          // from other only if that value is non-empty, so an empty string in other never clears a
          // value already set here.
          appId_ = visitor.visitString(
              !appId_.isEmpty(), appId_,
              !other.appId_.isEmpty(), other.appId_);
          uid_ = visitor.visitString(
              !uid_.isEmpty(), uid_,
              !other.uid_.isEmpty(), other.uid_);
          deviceId_ = visitor.visitString(
              !deviceId_.isEmpty(), deviceId_,
              !other.deviceId_.isEmpty(), other.deviceId_);
          version_ = visitor.visitString(
              !version_.isEmpty(), version_,
              !other.version_.isEmpty(), other.version_);
          df_ = visitor.visitString(
              !df_.isEmpty(), df_,
              !other.df_.isEmpty(), other.df_);
          requestId_ = visitor.visitString(
              !requestId_.isEmpty(), requestId_,
              !other.requestId_.isEmpty(), other.requestId_);
          businessId_ = visitor.visitString(
              !businessId_.isEmpty(), businessId_,
              !other.businessId_.isEmpty(), other.businessId_);
          accessToken_ = visitor.visitString(
              !accessToken_.isEmpty(), accessToken_,
              !other.accessToken_.isEmpty(), other.accessToken_);
          // For a merge, every entry of other is put into this map, and a key present in both ends
          // up with other's value.
          extBase_ = visitor.visitMap(
              extBase_, other.internalGetExtBase());
          // Presence bits are combined only for a merge. Other visitors leave bitField0_ as it is.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Each tag is the field number shifted left three bits, ORed with wire type 2 for
        // length-delimited data. For example, appId (field 1) gives (1 << 3) | 2 = 10, and extBase
        // (field 9) gives (9 << 3) | 2 = 74. Changing a field number in the case labels without
        // also changing its tag would send that field into the default branch, where it is
        // skipped.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 means the input has ended, so the loop stops here.
                case 0:
                  done = true;
                  break;
                // If a field appears more than once in the stream, each later occurrence replaces
                // the earlier one, so the last value wins.
                case 10: {
                  // Bytes that are not valid UTF-8 throw InvalidProtocolBufferException instead of
                  // being decoded with replacement characters.
                  String s = input.readStringRequireUtf8();

                  appId_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  uid_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  deviceId_ = s;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  version_ = s;
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  df_ = s;
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  requestId_ = s;
                  break;
                }
                case 58: {
                  String s = input.readStringRequireUtf8();

                  businessId_ = s;
                  break;
                }
                case 66: {
                  String s = input.readStringRequireUtf8();

                  accessToken_ = s;
                  break;
                }
                // Each occurrence of tag 74 holds one key/value entry, so the map is unfrozen
                // before the first one arrives. A repeated key overwrites the value stored for
                // that key.
                case 74: {
                  if (!extBase_.isMutable()) {
                    extBase_ = extBase_.mutableCopy();
                  }
                  ExtBaseDefaultEntryHolder.defaultEntry.parseInto(
                      extBase_, input, extensionRegistry);
                  break;
                }
                default: {
                  // skipField returns false on an end-group tag, which also ends this message. Any
                  // other unknown field is skipped and dropped, not kept.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors leave this case as unchecked exceptions that carry the partly filled
            // message. A caller can unwrap one and still read the fields that were parsed before
            // the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // A plain I/O failure is converted into InvalidProtocolBufferException so that callers
            // only need to handle one checked type after unwrapping.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The stream case above has no return statement. After the loop it falls through into this
        // case and returns the default instance, which is why the method suppresses "fallthrough"
        // warnings.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so a thread that sees it as non-null also
          // sees a fully built parser. The lock is only taken the first time the parser is
          // requested.
          if (PARSER == null) {    synchronized (Base.class) {
        if (PARSER == null) {
          PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
        }
      }
          }
          return PARSER;
      }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Built once and frozen in the static block below. It serves as the empty message, as the
     * source of the clear* defaults, and as the starting point for builders and parsers.
     */
    private static final Base DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Base();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Base getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by GET_PARSER and then reused for every later call.
     */
    private static volatile com.google.protobuf.Parser<Base> PARSER;

    public static com.google.protobuf.Parser<Base> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
