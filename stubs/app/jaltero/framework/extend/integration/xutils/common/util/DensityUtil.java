// Stands in for the xUtils screen-density helper that the eeui framework embeds (not served):
// density-independent pixels to pixels on this device.
package app.jaltero.framework.extend.integration.xutils.common.util;

import app.jaltero.framework.extend.module.eeui_2;

public class DensityUtil {

    public static int dip2px(float dpValue) {
        float scale = eeui_2.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
