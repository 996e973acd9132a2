// Stands in for the eeui framework's restart bookkeeping (the framework is not served): the
// state the launch screen reports, which tells a restored process whether the app started anew.
package app.jaltero.framework.extend.utils;

public class RestartUtils {
    private static final RestartUtils instance = new RestartUtils();
    private int appStatus;

    public static RestartUtils getInstance() {
        return instance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
