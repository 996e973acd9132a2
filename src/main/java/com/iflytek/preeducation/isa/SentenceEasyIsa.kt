/*
 * Sentence-reading evaluator that only supplies its own base parameter map and leaves all other
 * behaviour to EasyIsa.
 */
package com.iflytek.preeducation.isa

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

class SentenceEasyIsa(model: String? = null) : EasyIsa(model) {
    /**
     * Values are held as text, e.g. vad_eos becomes "2000". Unlike ChapterIsa, no timeout keys are
     * set.
     */
    override val baseIsaParams: LinkedTreeMap<String, String> =
        Gson().fromJson<LinkedTreeMap<String, String>>(
                """{
    "res_id": "",
    "category": "read_sentence",
    "grade": "junior",
    "group": "pupil",
    "language": "zh_cn",
    "vad_enable": true,
    "vad_bos": 10000,
    "vad_eos": 2000
  }""", object : TypeToken<LinkedTreeMap<String, String>>() {}.type
        )
}
