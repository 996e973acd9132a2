// Stands in for the DreamBook player demo's list entry (the player's library is not served): a
// file's name, type ("dir" or "file") and path, ordered by name.
package com.elmelix.hypermedia.dreambookplayer;

public class FileItem implements Comparable<FileItem> {
    private String filename;
    private String filetype;
    private String filepath;

    public FileItem() {
    }

    public FileItem(String filename, String filetype, String filepath) {
        this.filename = filename;
        this.filetype = filetype;
        this.filepath = filepath;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    @Override
    public int compareTo(FileItem other) {
        return filename.compareTo(other.filename);
    }
}
