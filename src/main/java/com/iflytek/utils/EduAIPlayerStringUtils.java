package com.iflytek.utils;

/**
 * The string checks of the player: those of EduAIStringUtils.
 */
public class EduAIPlayerStringUtils extends EduAIStringUtils {
}
