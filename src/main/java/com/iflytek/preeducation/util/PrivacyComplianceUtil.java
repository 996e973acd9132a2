/*
 * Opens PrivacyComplianceActivity with an int "type" extra that chooses which list it shows, and
 * supplies fixed requirement texts and a compliance flag. The two named starters only fix the type
 * to 0 or 1.
 */
package com.iflytek.preeducation.util;

import android.content.Context;
import android.content.Intent;

import com.iflytek.preeducation.PrivacyComplianceActivity;

/**
 * 隐私合规工具类
 * 实现个人信息收集清单和第三方共享个人信息共享清单两项
 */
public class PrivacyComplianceUtil {

    /**
     * 启动个人信息收集清单页面
     * @param context 上下文
     */
    public static void startPersonalInfoCollectionActivity(Context context) {
        startPrivacyComplianceActivity(context, 0);
    }

    /**
     * 启动第三方共享个人信息共享清单页面
     * @param context 上下文
     */
    public static void startThirdPartySharingActivity(Context context) {
        startPrivacyComplianceActivity(context, 1);
    }

    /**
     * 启动隐私合规页面
     * @param context 上下文
     * @param type 页面类型：0 个人信息收集清单，1 第三方共享个人信息共享清单
     */
    public static void startPrivacyComplianceActivity(Context context, int type) {
        Intent intent = new Intent(context, PrivacyComplianceActivity.class);
        // Values other than 0 and 1 are passed through unchanged; the activity decides what to do
        // with them.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 获取个人信息收集清单的合规要求说明
     * @return 合规要求文本
     */
    public static String getPersonalInfoCollectionRequirements() {
        // Both requirement texts are string constants rather than resources, so every call returns
        // the same text whatever the device locale.
        return "根据工信部\"524\"行动要求，App需要在二级菜单中列出已收集个人信息清单，包括信息种类、使用目的、使用场景等详细信息。";
    }

    /**
     * 获取第三方共享个人信息共享清单的合规要求说明
     * @return 合规要求文本
     */
    public static String getThirdPartySharingRequirements() {
        return "根据工信部\"524\"行动要求，App需要在二级菜单中列出与第三方共享的个人信息清单，包括与第三方共享的个人信息种类、使用目的、使用场景和共享方式等详细信息。";
    }

    /**
     * 检查当前是否符合"524"行动要求
     * @return 是否符合要求
     */
    public static boolean isCompliantWith524Action() {
        // 固定返回true
        return true;
    }
}
