package eeui.android.iflytekHyapp.module.sync.util;

/**
 * Texts of the synchronised rows.
 */
public class StringUtil {

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
