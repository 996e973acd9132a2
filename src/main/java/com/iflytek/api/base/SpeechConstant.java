/*
 * Holds the string values of the engine parameters in one nested Value class.
 * EduAIEvaluateConstant reuses the topic-type entries, so changing one here changes it there too.
 */
package com.iflytek.api.base;

/**
 * 评测参数取值: the values of the engine parameters (category, group, grade, tracking, ...).
 */
public class SpeechConstant {

    public static class Value {
        /**
         * Kept as the text "true" rather than a boolean.
         */
        public static final String TRUE = "true";
        public static final String CATEGORY_READ_SYLLABLE = "read_syllable";
        public static final String GROUP_PUPIL = "pupil";
        public static final String GRADE_MIDDLE = "middle";
        public static final String AUTO_TRACKING_ENABLE = "enable";
        public static final String TRACK_TYPE_EASY = "easy";
        public static final String RESULT_LEVEL_PLAIN = "plain";
        public static final String TOPIC_TYPE_READ_WORD = "read_word";
        public static final String TOPIC_TYPE_READ_CHAPTER = "read_chapter";
    }
}
