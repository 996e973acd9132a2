package eeui.android.iflytekHyapp.module.sync.dto.source;

/**
 * One label of an ability resource's content, a file's path.
 */
public class RealizeLabelDTO {
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
