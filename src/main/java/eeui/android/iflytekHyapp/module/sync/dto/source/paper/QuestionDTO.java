/*
 * Holds one question of a paper, with the addresses of its resource file and cover file.
 */
package eeui.android.iflytekHyapp.module.sync.dto.source.paper;

/**
 * A question of a paper, with its files.
 */
public class QuestionDTO {
    private String resourceUrl;
    private String coverUrl;

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
