package eeui.android.iflytekHyapp.module.monitor;

import com.taobao.weex.common.WXModule;

/**
 * The pages' module registered as "IFNotiModule".
 */
public class MonitorModule extends WXModule {
}
