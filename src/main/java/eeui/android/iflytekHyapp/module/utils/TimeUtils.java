package eeui.android.iflytekHyapp.module.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times for the logs.
 */
public class TimeUtils {

    /** Now, to the millisecond, e.g. "2024-05-01 08:30:12.345". */
    public static String getFormatTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }
}
