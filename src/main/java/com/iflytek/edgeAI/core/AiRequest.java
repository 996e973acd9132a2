/*
 * Builds request data for a native engine, keyed by a numeric handle. Each Builder draws a new
 * handle from a static counter. Each call that adds a value forwards it to AiHelper under that
 * handle; byte data also carries a source type (memory or file), a content type and the current
 * data status. build() wraps the handle in an AiRequest only after at least one value has been
 * added. The builder's finalizer asks AiHelper to delete the data stored for its handle.
 */
package com.iflytek.edgeAI.core;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * aie的服务需要的数据结构
 */

@SuppressWarnings("WeakerAccess")
public class AiRequest {
    /**
     * Zero when made with the public constructor; otherwise it is the handle of the builder that
     * created this request.
     */
    private long handle;

    public AiRequest() {
    }

    private AiRequest(long handle) {
        this.handle = handle;
    }

    /**
     * 构建一个aie请求所需要的数据
     */
    public static Builder builder() {
        return new Builder();
    }

    public long getHandle() {
        return handle;
    }

    /**
     * 参数类型
     */
    @SuppressWarnings("unused")
    public enum VarType implements Const {
        STRING(0),
        INT(1),
        DOUBLE(2),
        BOOL(3),
        UNKNOWN(-1);

        private final int value;

        VarType(int value) {
            this.value = value;
        }

        /**
         * Maps a native type code back to its constant, for example 2 gives DOUBLE; any code
         * outside 0 to 3 and -1 throws.
         */
        public static VarType valueOf(int i) {
            if (i == 0)
                return STRING;
            else if (i == 1)
                return INT;
            else if (i == 2)
                return DOUBLE;
            else if (i == 3)
                return BOOL;
            else if (i == -1)
                return UNKNOWN;
            else
                throw new IllegalArgumentException("type not supported");

        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * 辅助类，用于构建请求所需的数据，将byte[]数据传递到Native层
     */
    @SuppressWarnings({"UnusedReturnValue", "unused"})
    public static class Builder {
        private static final AtomicLong handleCounter = new AtomicLong(0);
        // One 8-byte buffer is shared by all builders. doubleToBytes and longToBytes return its
        // backing array itself, so the next call overwrites bytes returned earlier.
        private static ByteBuffer buffer = ByteBuffer.allocate(8);
        private int paramCount = 0;
        // The status is read when each value is added, so dataStatus must be called before the
        // adds it should apply to. Values added earlier keep the status that was current when they
        // were added.
        private DataStatus status = DataStatus.END;
        // incrementAndGet makes the first builder's handle 1, so each builder in the process gets
        // a distinct, non-zero handle.
        private long handle = handleCounter.incrementAndGet();

        private static byte[] doubleToBytes(double d) {
            buffer.putDouble(0, d);
            return buffer.array();
        }

        private static byte[] intToByteArray(int i) {
            // Big-endian order: 258 becomes {0, 0, 1, 2}.
            return new byte[]{
                    (byte) ((i >> 24) & 0xFF),
                    (byte) ((i >> 16) & 0xFF),

                    (byte) ((i >> 8) & 0xFF),
                    (byte) (i & 0xFF)
            };
        }

        private static byte[] longToBytes(long x) {
            buffer.putLong(0, x);
            return buffer.array();
        }

        /**
         * 设置请求所需要的原始数据
         *
         * @param varName 名称，约定，请使用aiMode中相关数组中的元素
         * @param source  原始数据
         */
        private Builder add(String varName, byte[] source) {
            // -1 is passed as the content type, the same value paramFile uses.
            return add(varName, source, -1);
        }

        private Builder add(String varName, byte[] source, int contentType) {
            return add(varName, source, SourceType.MEM, contentType);
        }

        private Builder add(String varName, byte[] source, SourceType sourceType, int contentType) {
            // Every byte-array value goes through this one call, together with the builder's
            // handle and the status value current at that moment.
            AiHelper.getInst().newBuffer(handle, varName, source, sourceType.getValue(), contentType, status.getValue());
            return this;
        }

        public Builder audio(String varName, String filePath) {
            // The string's bytes in the platform default charset are sent as in-memory audio
            // content with SourceType.MEM; audioFile sends them with SourceType.FILE.
            return audio(varName, filePath.getBytes());
        }

        public Builder audio(String varName, byte[] source) {
            ++paramCount;
            return add(varName, source, ContentType.AUDIO.getValue());
        }

        public Builder audioFile(String varName, String filePath) {
            return audioFile(varName, filePath.getBytes());
        }

        public Builder audioFile(String varName, byte[] source) {
            ++paramCount;
            return add(varName, source, SourceType.FILE, ContentType.AUDIO.getValue());
        }

        /**
         * 构建请求AIE所需要的数据。
         *
         * @return 表示请求的对象；未设置任何参数时抛出InvalidParameterException
         */
        public AiRequest build() {
            // paramCount grows with every value added, whatever its type; dataStatus does not
            // change it.
            if (paramCount == 0) {
                throw new InvalidParameterException();
            } else {
                return new AiRequest(handle);
            }
        }

        public Builder dataStatus(DataStatus status) {
            this.status = status;
            return this;
        }

        @Override
        protected void finalize() {
            // Deletion is tied to garbage collection of the builder, not to build().
            AiHelper.getInst().delBuilder(handle);
        }

        public Builder image(String varName, String filePath) {
            return image(varName, filePath.getBytes());
        }

        public Builder image(String varName, byte[] source) {
            ++paramCount;
            return add(varName, source, ContentType.IMAGE.getValue());
        }

        public Builder imageFile(String varName, String filePath) {
            return imageFile(varName, filePath.getBytes());
        }

        public Builder imageFile(String varName, byte[] source) {
            ++paramCount;
            return add(varName, source, SourceType.FILE, ContentType.IMAGE.getValue());
        }

        /**
         * 设置引擎执行所需要的参数
         *
         * @param varName  所需参数名称
         * @param varValue 参数值
         */
        public Builder param(String varName, double varValue) {
            ++paramCount;
            // Numeric and boolean parameters go through their own typed AiHelper calls, not
            // through the byte-buffer path.
            AiHelper.getInst().newDouble(handle, varName, varValue);
            return this;
        }

        /**
         * 设置引擎执行所需要的参数
         *
         * @param varName  所需参数名称
         * @param varValue 参数值
         */
        public Builder param(String varName, int varValue) {
            ++paramCount;
            AiHelper.getInst().newInteger(handle, varName, varValue);
            return this;
        }

        /**
         * 设置引擎执行所需要的参数
         *
         * @param varName  所需参数名称
         * @param varValue 参数值，按平台默认编码转换
         */
        public Builder param(String varName, String varValue) {
            // The string is converted with the platform default charset and stored as untyped
            // memory bytes through param(String, byte[]).
            return param(varName, varValue.getBytes());
        }

        public Builder param(String varName, boolean varValue) {
            ++paramCount;
            AiHelper.getInst().newBoolean(handle, varName, varValue);
            return this;
        }

        public Builder param(String varName, byte[] source) {
            ++paramCount;
            return add(varName, source);
        }

        /**
         * 以文件本地路径作为请求参数。
         *
         * @param varName     参数名称
         * @param localFilePath 本地文件路径
         */
        public Builder paramFile(String varName, String localFilePath) {
            return paramFile(varName, localFilePath.getBytes());
        }

        public Builder paramFile(String varName, byte[] source) {
            ++paramCount;
            // File-sourced with content type -1, unlike the typed *File methods.
            return add(varName, source, SourceType.FILE, -1);
        }

        public Builder text(String varName, String content) {
            return text(varName, content.getBytes());
        }

        public Builder text(String varName, String content, String encode) {
            byte[] bytes = new byte[0];
            try {
                bytes = content.getBytes(encode);
            } catch (UnsupportedEncodingException e) {
                Log.e("AEE", "text:" + e.toString());
            }
            return text(varName, bytes);
        }

        public Builder text(String varName, byte[] source) {
            ++paramCount;
            // Text sent from memory; textFile sends the same bytes with SourceType.FILE.
            return add(varName, source, ContentType.TEXT.getValue());
        }

        public Builder textFile(String varName, String filePath) {
            return textFile(varName, filePath.getBytes());
        }

        public Builder textFile(String varName, byte[] source) {
            ++paramCount;
            return add(varName, source, SourceType.FILE, ContentType.TEXT.getValue());
        }

        public Builder video(String varName, String filePath) {
            return video(varName, filePath.getBytes());
        }

        public Builder video(String varName, byte[] source) {
            ++paramCount;
            return add(varName, source, ContentType.VIDEO.getValue());
        }

        public Builder videoFile(String varName, String filePath) {
            return videoFile(varName, filePath.getBytes());
        }

        public Builder videoFile(String varName, byte[] source) {
            ++paramCount;
            // Like the other *File methods, this passes the bytes as they are with SourceType.FILE
            // and the video content type.
            return add(varName, source, SourceType.FILE, ContentType.VIDEO.getValue());
        }
    }
}
