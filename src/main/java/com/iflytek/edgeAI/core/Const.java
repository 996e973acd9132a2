package com.iflytek.edgeAI.core;

/**
 * A constant that the engine knows by its number.
 */
public interface Const {
    int getValue();
}
