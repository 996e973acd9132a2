package com.iflytek.edgeAI.core;

/**
 * Where a piece of request data stands in its stream; a request's data is whole by default.
 */
public enum DataStatus implements Const {
    END(2);

    private final int value;

    DataStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
