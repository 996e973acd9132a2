package eeui.android.iflytekHyapp.module.base;

import com.taobao.weex.common.WXModule;

/**
 * The pages' module registered as "BaseModule".
 */
public class BaseModule extends WXModule {
}
