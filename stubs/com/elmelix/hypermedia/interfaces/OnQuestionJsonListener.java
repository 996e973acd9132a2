// Stands in for the DreamBook reading engine's question answer callback (the engine is not served).
package com.elmelix.hypermedia.interfaces;

public interface OnQuestionJsonListener {
    void onQuestionJsonToString(String jsonString);
}
