package eeui.android.iflytekHyapp.module.sync.dto.source;

/**
 * One file of a video resource's content.
 */
public class VideoResourceDTO {
    private String resourceUrl;

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }
}
