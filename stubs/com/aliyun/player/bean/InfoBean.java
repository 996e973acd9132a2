// Stands in for an info event of Aliyun's video player SDK, which no registry serves: its code
// and value (for CurrentPosition, the position in ms).
package com.aliyun.player.bean;

public class InfoBean {
    private final InfoCode code;
    private final long extraValue;

    public InfoBean(InfoCode code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public InfoCode getCode() { return code; }

    public long getExtraValue() { return extraValue; }
}
