package com.iflytek.edgeAI.core;

/**
 * Whether request data is the bytes themselves or the path of a file that holds them.
 */
enum SourceType implements Const {
    MEM(0),
    FILE(1);

    private final int value;

    SourceType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
