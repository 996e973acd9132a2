package eeui.android.iflytekHyapp.module.pen;

import com.taobao.weex.common.WXModule;

/**
 * The pages' module registered as "PenModule".
 */
public class PenModule extends WXModule {
}
