/*
 * Gives the topic types evaluation-facing names by pointing at the values in SpeechConstant.Value,
 * so both classes share one string for each.
 */
package com.iflytek.api.base;

/**
 * 评测常量
 */
public class EduAIEvaluateConstant {

    /**
     * 评测题型, as EduAIEvaluateParams.topicType takes it.
     */
    public static class EduAITopicType {
        public static final String TOPIC_TYPE_READ_SYLLABLE = SpeechConstant.Value.CATEGORY_READ_SYLLABLE;
        public static final String TOPIC_TYPE_READ_WORD = SpeechConstant.Value.TOPIC_TYPE_READ_WORD;
        public static final String TOPIC_TYPE_READ_CHAPTER = SpeechConstant.Value.TOPIC_TYPE_READ_CHAPTER;
    }
}
