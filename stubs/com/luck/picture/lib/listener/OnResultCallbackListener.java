// Stands in for PictureSelector's answer to a pick (the library is not served).
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);
}
