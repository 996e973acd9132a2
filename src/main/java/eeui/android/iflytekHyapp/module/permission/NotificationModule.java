package eeui.android.iflytekHyapp.module.permission;

import com.taobao.weex.common.WXModule;

/**
 * The pages' module registered as "NotificationModule".
 */
public class NotificationModule extends WXModule {
}
