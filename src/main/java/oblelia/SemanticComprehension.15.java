package oblelia;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.WireFormat;
import java.util.Map;

/**
 * Protobuf type {@code oblelia.SemanticComprehension}
 */
public final class SemanticComprehension {
    /**
     * Protobuf type {@code oblelia.Base}
     *
     * 公共参数
     */
    public static final class Base extends GeneratedMessageLite<Base, Base.Builder> implements BaseOrBuilder {
        /**
         * The shared empty message every new Builder starts from. Builders copy it on their first
         * write, so its fields stay at their defaults and all readers see the same empty Base.
         */
        private static final Base DEFAULT_INSTANCE = new Base();

        /**
         * Builder for Base. It wraps one message instance and edits that instance in place. Every
         * mutator calls copyOnWrite first, so a message already returned from this builder is not
         * changed by later edits.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Base, Builder> implements BaseOrBuilder {
            private Builder() {
                // The builder starts on the shared default instance. Nothing may write to it until
                // copyOnWrite has swapped in a private copy.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>app_id</code>
             */
            @java.lang.Override
            public String getAppId() {
                // Builder getters read the wrapped instance directly, so they show edits made so
                // far, before any build.
                return instance.getAppId();
            }
            /**
             * <code>app_id</code>
             */
            @java.lang.Override
            public ByteString getAppIdBytes() {
                return instance.getAppIdBytes();
            }
            /**
             * @see Base#getAppId
             */
            public Builder setAppId(String value) {
                // Must run before the write. Without it, the set would land on the shared default
                // or on a message already handed out.
                copyOnWrite();
                instance.setAppId(value);
                return this;
            }
            /**
             * @see Base#getAppId
             */
            public Builder clearAppId() {
                copyOnWrite();
                instance.clearAppId();
                return this;
            }
            /**
             * @see Base#getAppId
             */
            public Builder setAppIdBytes(ByteString value) {
                // Bytes form of the setter. It stores the given ByteString in place of a String,
                // for callers that already hold the encoded value.
                copyOnWrite();
                instance.setAppIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * 用户端唯一标识
             * </pre>
             *
             * @return The uid.
             */
            @java.lang.Override
            public String getUid() {
                return instance.getUid();
            }
            /**
             * <pre>
             * 用户端唯一标识
             * </pre>
             *
             * @return The bytes for uid.
             */
            @java.lang.Override
            public ByteString getUidBytes() {
                return instance.getUidBytes();
            }
            /**
             * <pre>
             * 用户端唯一标识
             * </pre>
             *
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(String value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * <pre>
             * 用户端唯一标识
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                // Resets uid to its default, not to null. copyOnWrite first keeps built messages
                // intact.
                copyOnWrite();
                instance.clearUid();
                return this;
            }
            /**
             * <pre>
             * 用户端唯一标识
             * </pre>
             *
             * @param value The bytes for uid to set.
             * @return This builder for chaining.
             */
            public Builder setUidBytes(ByteString value) {
                copyOnWrite();
                instance.setUidBytes(value);
                return this;
            }

            /**
             * <pre>
             * 用户的设备id
             * </pre>
             *
             * @return The deviceId.
             */
            @java.lang.Override
            public String getDeviceId() {
                return instance.getDeviceId();
            }
            /**
             * <pre>
             * 用户的设备id
             * </pre>
             *
             * @return The bytes for deviceId.
             */
            @java.lang.Override
            public ByteString getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }
            /**
             * <pre>
             * 用户的设备id
             * </pre>
             *
             * @param value The deviceId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceId(String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }
            /**
             * <pre>
             * 用户的设备id
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }
            /**
             * <pre>
             * 用户的设备id
             * </pre>
             *
             * @param value The bytes for deviceId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceIdBytes(ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * @return The version.
             */
            @java.lang.Override
            public String getVersion() {
                return instance.getVersion();
            }
            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * @return The bytes for version.
             */
            @java.lang.Override
            public ByteString getVersionBytes() {
                return instance.getVersionBytes();
            }
            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public Builder setVersion(String value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }
            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }
            /**
             * <pre>
             * 版本号
             * </pre>
             *
             * @param value The bytes for version to set.
             * @return This builder for chaining.
             */
            public Builder setVersionBytes(ByteString value) {
                copyOnWrite();
                instance.setVersionBytes(value);
                return this;
            }

            /**
             * @return The df.
             */
            @java.lang.Override
            public String getDf() {
                return instance.getDf();
            }
            /**
             * @return The bytes for df.
             */
            @java.lang.Override
            public ByteString getDfBytes() {
                return instance.getDfBytes();
            }
            /**
             * @param value The df to set.
             * @return This builder for chaining.
             */
            public Builder setDf(String value) {
                copyOnWrite();
                instance.setDf(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearDf() {
                copyOnWrite();
                instance.clearDf();
                return this;
            }
            /**
             * @param value The bytes for df to set.
             * @return This builder for chaining.
             */
            public Builder setDfBytes(ByteString value) {
                copyOnWrite();
                instance.setDfBytes(value);
                return this;
            }

            /**
             * <pre>
             * 请求流水号
             * </pre>
             *
             * @return The requestId.
             */
            @java.lang.Override
            public String getRequestId() {
                return instance.getRequestId();
            }
            /**
             * <pre>
             * 请求流水号
             * </pre>
             *
             * @return The bytes for requestId.
             */
            @java.lang.Override
            public ByteString getRequestIdBytes() {
                return instance.getRequestIdBytes();
            }
            /**
             * <pre>
             * 请求流水号
             * </pre>
             *
             * @param value The requestId to set.
             * @return This builder for chaining.
             */
            public Builder setRequestId(String value) {
                copyOnWrite();
                instance.setRequestId(value);
                return this;
            }
            /**
             * <pre>
             * 请求流水号
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearRequestId() {
                copyOnWrite();
                instance.clearRequestId();
                return this;
            }
            /**
             * <pre>
             * 请求流水号
             * </pre>
             *
             * @param value The bytes for requestId to set.
             * @return This builder for chaining.
             */
            public Builder setRequestIdBytes(ByteString value) {
                copyOnWrite();
                instance.setRequestIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * 业务id
             * </pre>
             *
             * @return The businessId.
             */
            @java.lang.Override
            public String getBusinessId() {
                return instance.getBusinessId();
            }
            /**
             * <pre>
             * 业务id
             * </pre>
             *
             * @return The bytes for businessId.
             */
            @java.lang.Override
            public ByteString getBusinessIdBytes() {
                return instance.getBusinessIdBytes();
            }
            /**
             * <pre>
             * 业务id
             * </pre>
             *
             * @param value The businessId to set.
             * @return This builder for chaining.
             */
            public Builder setBusinessId(String value) {
                copyOnWrite();
                instance.setBusinessId(value);
                return this;
            }
            /**
             * <pre>
             * 业务id
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearBusinessId() {
                copyOnWrite();
                instance.clearBusinessId();
                return this;
            }
            /**
             * <pre>
             * 业务id
             * </pre>
             *
             * @param value The bytes for businessId to set.
             * @return This builder for chaining.
             */
            public Builder setBusinessIdBytes(ByteString value) {
                copyOnWrite();
                instance.setBusinessIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * security check token
             * </pre>
             *
             * @return The accessToken.
             */
            @java.lang.Override
            public String getAccessToken() {
                return instance.getAccessToken();
            }
            /**
             * <pre>
             * security check token
             * </pre>
             *
             * @return The bytes for accessToken.
             */
            @java.lang.Override
            public ByteString getAccessTokenBytes() {
                return instance.getAccessTokenBytes();
            }
            /**
             * <pre>
             * security check token
             * </pre>
             *
             * @param value The accessToken to set.
             * @return This builder for chaining.
             */
            public Builder setAccessToken(String value) {
                copyOnWrite();
                instance.setAccessToken(value);
                return this;
            }
            /**
             * <pre>
             * security check token
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearAccessToken() {
                copyOnWrite();
                instance.clearAccessToken();
                return this;
            }
            /**
             * <pre>
             * security check token
             * </pre>
             *
             * @param value The bytes for accessToken to set.
             * @return This builder for chaining.
             */
            public Builder setAccessTokenBytes(ByteString value) {
                copyOnWrite();
                instance.setAccessTokenBytes(value);
                return this;
            }

            /**
             * Counts entries in the wrapped instance's map. Edits made through this builder are
             * counted at once.
             */
            @java.lang.Override

            public int getExtBaseCount() {
                return instance.getExtBaseMap().size();
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */
            @java.lang.Override
            public boolean containsExtBase(
                    String key) {
                // Null keys are rejected up front. The map never holds a null key, so a lookup for
                // one fails instead of returning false.
                if (key == null) { throw new NullPointerException(); }
                return instance.getExtBaseMap().containsKey(key);
            }
            /**
             * Use {@link #getExtBaseMap()} instead.
             */
            @java.lang.Override
            @Deprecated
            public Map<String, String> getExtBase() {
                // Kept for older callers. It returns the same read-only view as getExtBaseMap.
                return getExtBaseMap();
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */
            @java.lang.Override

            public Map<String, String> getExtBaseMap() {
                // Wrapped read-only, so callers cannot edit the map without copyOnWrite. All
                // changes must go through put, remove or clear.
                return java.util.Collections.unmodifiableMap(
                        instance.getExtBaseMap());
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */
            @java.lang.Override

            public String getExtBaseOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getExtBaseMap();
                // Uses containsKey rather than a null check on get. A present key always yields
                // its stored value, and a missing key yields defaultValue, even when defaultValue
                // is null.
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */
            @java.lang.Override

            public String getExtBaseOrThrow(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getExtBaseMap();
                // A missing key is an error here, not a null. Callers wanting a fallback should
                // use getExtBaseOrDefault.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Empties the map but leaves every other field alone. copyOnWrite comes first so built
             * messages keep their entries.
             */
            public Builder clearExtBase() {
                copyOnWrite();
                instance.getMutableExtBaseMap().clear();
                return this;
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */

            public Builder removeExtBase(
                    String key) {
                // The key is checked before copyOnWrite, so a rejected call does not copy the
                // instance. Removing a key that is absent leaves the map unchanged.
                if (key == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableExtBaseMap().remove(key);
                return this;
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */
            public Builder putExtBase(
                    String key,
                    String value) {
                // Key and value are both checked before any copy or write. That keeps nulls out of
                // the map and leaves the builder untouched when a check fails. A duplicate key
                // replaces the earlier value.
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableExtBaseMap().put(key, value);
                return this;
            }
            /**
             * <pre>
             * 扩展参数
             * </pre>
             */
            public Builder putAllExtBase(
                    Map<String, String> values) {
                // copyOnWrite runs before the bulk insert. For keys already present, the incoming
                // values win.
                copyOnWrite();
                instance.getMutableExtBaseMap().putAll(values);
                return this;
            }

        }

        /**
         * Holder class, so the default map entry is built only when this class is first touched.
         */
        private static final class ExtBaseDefaultEntryHolder {
            /**
             * Entry prototype for the ext_base map. Both key and value are encoded as protobuf
             * strings, and each defaults to the empty string when absent from an entry.
             */
            static final MapEntryLite<
                    String, String> defaultEntry =
                    MapEntryLite.newDefaultInstance(
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");
        }


    }
    
    /**
     * Read-only view shared by Base and Base.Builder. Code that only reads can take either type.
     */
    public interface BaseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * Implementations reject a null key with NullPointerException rather than answering false.
         */
        boolean containsExtBase(String key);

        String getAccessToken();

        ByteString getAccessTokenBytes();

        String getAppId();

        ByteString getAppIdBytes();

        String getBusinessId();

        ByteString getBusinessIdBytes();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        String getDf();

        ByteString getDfBytes();

        /**
         * Use {@link #getExtBaseMap()} instead.
         */
        @Deprecated
        Map<String, String> getExtBase();

        /**
         * Same as the size of getExtBaseMap.
         */
        int getExtBaseCount();

        Map<String, String> getExtBaseMap();

        /**
         * Returns defaultValue only when the key is absent. A present key always returns its
         * stored, non-null value.
         */
        String getExtBaseOrDefault(String key, String defaultValue);

        /**
         * Throws IllegalArgumentException when the key is absent.
         */
        String getExtBaseOrThrow(String key);

        String getRequestId();

        ByteString getRequestIdBytes();

        String getUid();

        ByteString getUidBytes();

        String getVersion();

        ByteString getVersionBytes();
    }

}
