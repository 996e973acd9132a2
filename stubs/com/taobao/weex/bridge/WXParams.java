// Stands in for the Weex SDK's engine start parameters (the SDK is not served): the device size
// that pages lay out against.
package com.taobao.weex.bridge;

public class WXParams {
    private String deviceWidth;
    private String deviceHeight;

    public String getDeviceWidth() {
        return deviceWidth;
    }

    public void setDeviceWidth(String deviceWidth) {
        this.deviceWidth = deviceWidth;
    }

    public String getDeviceHeight() {
        return deviceHeight;
    }

    public void setDeviceHeight(String deviceHeight) {
        this.deviceHeight = deviceHeight;
    }
}
