package eeui.android.iflytekHyapp.module.sync.dto.source;

/**
 * A row of tb_resource_video: a resource row with its video's files (content) and where the video
 * lies on the device.
 */
public class ResourceVideoDTO extends BaseResourceDTO {
    private String localUrl;

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}
