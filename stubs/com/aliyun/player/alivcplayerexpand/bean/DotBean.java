// Stands in for a cut point of Aliyun's player UI kit, which no registry serves: its time and title.
package com.aliyun.player.alivcplayerexpand.bean;

public class DotBean {
    private final String time;
    private final String title;

    public DotBean(String time, String title) {
        this.time = time;
        this.title = title;
    }
}
