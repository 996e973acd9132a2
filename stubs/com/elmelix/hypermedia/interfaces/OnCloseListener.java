// Stands in for the DreamBook reading engine's close callback (the engine is not served).
package com.elmelix.hypermedia.interfaces;

public interface OnCloseListener {
    void onClose();
}
