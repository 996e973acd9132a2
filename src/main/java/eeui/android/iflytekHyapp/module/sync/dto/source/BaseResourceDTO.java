/*
 * Holds a row of a resource table that is read during synchronisation, with the addresses of its
 * cover, resource and audio files and whether those files are on the device.
 */
package eeui.android.iflytekHyapp.module.sync.dto.source;

/**
 * A row of a resource table to synchronise: its files and whether they are downloaded (1).
 */
public class BaseResourceDTO {
    private String id;
    private String coverUrl;
    private String resourceUrl;
    private String audioUrl;
    /**
     * An Integer rather than an int, so a row without the column reads as null instead of 0.
     */
    private Integer download;
    /**
     * The resource's own text. ResourceVideoDTO, for example, keeps its video's files in it.
     */
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public Integer getDownload() {
        return download;
    }

    public void setDownload(Integer download) {
        this.download = download;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
