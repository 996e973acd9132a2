/*
 * Declares an empty Weex module holding only a log tag string.
 */
package eeui.android.iflytekHyapp.module.envconfig;

import app.jaltero.framework.extend.base.WXModuleBase;

public class EnvConfigModule extends WXModuleBase {

    private String TAG = "EnvConfigModule";
}
