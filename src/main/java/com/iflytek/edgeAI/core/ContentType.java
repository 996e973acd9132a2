/*
 * Maps each kind of content to a fixed integer code and back. The code comes from getValue, and
 * fromValue turns it back into the constant.
 */
package com.iflytek.edgeAI.core;

public enum ContentType implements Const {
    TEXT(0),    // 文字
    AUDIO(1),   // 音频
    IMAGE(2),   // 图像
    VIDEO(3),   // 视频
    PER(4);

    private final int value;

    ContentType(int value) {
        this.value = value;
    }

    /**
     * Reverses getValue, so fromValue(2) gives IMAGE. Any code outside 0 to 4 throws
     * IllegalArgumentException.
     */
    public static ContentType fromValue(int value) {
        switch (value) {
            case 0:
                return TEXT;
            case 1:
                return AUDIO;
            case 2:
                return IMAGE;
            case 3:
                return VIDEO;
            case 4:
                return PER;
            default:
                throw new IllegalArgumentException("type not supported");
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
