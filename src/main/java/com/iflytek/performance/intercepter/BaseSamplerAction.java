/*
 * Shared base for samplers; its constructor takes the record observer but keeps nothing.
 */
package com.iflytek.performance.intercepter;

import com.iflytek.performance.view.IMonitorRecord;

public abstract class BaseSamplerAction implements ISamplerAction {

    public BaseSamplerAction(IMonitorRecord iMonitorRecordObserver) {
    }
}
