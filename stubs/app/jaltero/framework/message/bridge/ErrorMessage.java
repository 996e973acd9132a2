// Stands in for the eeui framework's error texts (the framework is not served): the string
// resource of an error code.
package app.jaltero.framework.message.bridge;

import app.jaltero.framework.R;

public class ErrorMessage {

    public static int get(int code) {
        switch (code) {
            case 20004:
                return R.string.eeui_error_20004;
            case 60001:
                return R.string.eeui_error_60001;
            case 70010:
                return R.string.eeui_error_70010;
            case 70032:
                return R.string.eeui_error_70032;
            default:
                return R.string.eeui_error_unknown;
        }
    }
}
