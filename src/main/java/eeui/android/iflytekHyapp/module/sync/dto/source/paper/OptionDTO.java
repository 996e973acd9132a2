/*
 * Holds one option of a paper question, with the addresses of its cover file and resource file.
 */
package eeui.android.iflytekHyapp.module.sync.dto.source.paper;

/**
 * An option of a paper question, with its files.
 */
public class OptionDTO {
    private String coverUrl;
    private String resourceUrl;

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
}
