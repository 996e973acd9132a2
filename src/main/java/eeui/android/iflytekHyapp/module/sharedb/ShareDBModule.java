package eeui.android.iflytekHyapp.module.sharedb;

import com.taobao.weex.common.WXModule;

/**
 * The pages' module registered as "ShareDB".
 */
public class ShareDBModule extends WXModule {
}
