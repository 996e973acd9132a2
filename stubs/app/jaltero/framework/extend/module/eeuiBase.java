// Stands in for the eeui framework's app settings (the framework is not served). The settings
// come from assets/eeui/config/eeui.config.json when the app ships one: "homePage" and the home
// page's "homePageParams"; without it each caller's default holds. No eeui cloud service exists
// here, so cloud data is not fetched.
package app.jaltero.framework.extend.module;

import android.app.Application;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class eeuiBase {
    /** The version of the hot-updated page scripts; none are downloaded here. */
    public static int version = 0;
    public static final Config config = new Config();
    public static final Cloud cloud = new Cloud();

    public interface OnHomeUrl {
        void onResult(String homePage);
    }

    public static class Config {
        private JSONObject json;

        private synchronized JSONObject json() {
            if (json == null) {
                json = new JSONObject();
                Application app = eeui_2.getApplication();
                try (InputStream in = app.getAssets().open("eeui/config/eeui.config.json");
                     Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                    json = new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
                } catch (Exception e) {
                    // no config shipped: defaults apply
                }
            }
            return json;
        }

        public void getHomeUrl(OnHomeUrl callback) {
            callback.onResult(json().optString("homePage", ""));
        }

        /** A bundled file's address ("file://assets/...") as the app's assets read it. */
        public String verifyFile(String url) {
            return url != null && url.startsWith("file://assets/") ? "file:///android_asset/" + url.substring("file://assets/".length()) : url;
        }

        public String getHomeParams(String key, String defaultVal) {
            JSONObject params = json().optJSONObject("homePageParams");
            return params != null && params.has(key) ? params.optString(key) : defaultVal;
        }
    }

    public static class Cloud {
        public void appData(boolean client) {
        }
    }
}
