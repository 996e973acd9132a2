/*
 * Plain holder for the last video request and its playing flag, written by VideoManager and read
 * by resume.
 */
package com.elmelix.hypermedia.core;

class VideoObject {
    public VideoManager.VideoState status;
    public boolean isPlaying;
    public String fileName;
    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean isUrl;
    public boolean showControls;
    public float startTime;
    public boolean exit;
}
