/*
 * Single entry point that collects SDK settings and starts the SDK through Auth. Callers build a
 * Params with Params.builder() and pass it to initEntry. That call stores the context on Auth, and
 * the Activity version may first ask for permissions. It then picks initAboveQ or initBelowQ by
 * API level. registerListener passes callbacks on to Auth and AiHelper, and unInit clears the
 * context and then calls release.
 */
package com.iflytek.edgeAI.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.security.InvalidParameterException;
import java.util.List;

public class JLibrary {
    /**
     * 用于不同场景下区分认证方式
     */
    public enum AuthType implements Const
    {
        /**
         * Params keeps only the integer from getValue, so DEVICE goes to Auth as 0 and APP as 1.
         */
        DEVICE(0), APP(1);

        private final int value;

        AuthType(int value)
        {
            this.value = value;
        }

        /**
         * This overloads the enum's built-in valueOf(String) with an integer lookup. Any code
         * other than 0 or 1 throws IllegalArgumentException.
         */
        public static AuthType valueOf(int value) {
            switch (value) {
                case 0:
                    return DEVICE;
                case 1:
                    return APP;
                default:
                    throw new IllegalArgumentException("type not supported");
            }
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * 初始化所需参数，appId、apiKey、apiSecret和workDir均不能为空。
     */
    public static class Params {
        /**
         * Every setter returns this, so calls can be chained before build(). Settings not set keep
         * the defaults declared below.
         */
        public static class Builder

        {
            private String appId;
            private String apiKey;
            private String apiSecret;
            /**
             * DEVICE is the default, so authType only needs calling when APP is wanted.
             */
            private AuthType authType = AuthType.DEVICE;
            private String licenseFile;
            private String workDir;
            /**
             * 是否输出sdk运行log信息
             */
            private boolean logOpen = false;
            /**
             * 是否输出算能运行log信息
             */
            private boolean iLogOpen = true;
            /**
             * sdk日志输出路径下日志文件组最大数量
             */
            private int iLogMaxCount = 20;
            /**
             * sdk日志文件最大size
             */
            private int iLogMaxSize = 1024*1024;

            /**
             * These defaults match the Params fields and are copied over as they are unless a
             * setter changes them.
             */
            private boolean recordOpen = false;
            private String customDeviceId = "";
            private int authInterval = 300;

            public Builder() {
            }

            public Builder apiKey(String apiKey) {
                this.apiKey = apiKey;
                return this;
            }

            public Builder apiSecret(String apiSecret) {
                this.apiSecret = apiSecret;
                return this;
            }

            public Builder appId(String appId) {
                this.appId = appId;
                return this;
            }

            /**
             * 设置认证间隔时间
             */
            public Builder authInterval(int authInterval) {
                this.authInterval = authInterval;
                return this;
            }

            public Builder authType(AuthType authType) {
                this.authType = authType;
                return this;
            }

            public Params build() {
                // Only appId, apiKey, apiSecret and workDir are checked; licenseFile may stay
                // null. A field that was never set is still null, so isEmpty throws
                // NullPointerException instead of InvalidParameterException. A value set to ""
                // throws InvalidParameterException.
                if (this.appId.isEmpty() || this.apiKey.isEmpty() || this.apiSecret.isEmpty() || this.workDir.isEmpty()) {
                    throw new InvalidParameterException();
                }
                return new Params(this);
            }

            public Builder customDeviceId(String id) {
                this.customDeviceId = id;
                return this;
            }

            /**
             * sdk日志输出路径下日志文件组最大数量
             */
            public Builder iLogMaxCount(int iLogMaxCount) {
                this.iLogMaxCount = iLogMaxCount;
                return this;
            }

            /**
             * sdk日志文件最大size
             */
            public Builder iLogMaxSize(int iLogMaxSize) {
                this.iLogMaxSize = iLogMaxSize;
                return this;
            }

            /**
             * 是否输出算能运行log信息
             */
            public Builder iLogOpen(boolean iLogOpen) {
                this.iLogOpen = iLogOpen;
                return this;
            }

            public Builder licenseFile(String licenseFile) {
                this.licenseFile = licenseFile;
                return this;
            }

            /**
             * 是否输出sdk运行log信息
             */
            public Builder logOpen(boolean logOpen) {
                this.logOpen = logOpen;
                return this;
            }

            /**
             * 是否开启录音功能
             */
            public Builder recordOpen(boolean recordOpen) {
                this.recordOpen = recordOpen;
                return this;
            }

            public Builder workDir(String workDir) {
                this.workDir = workDir;
                return this;
            }
        }

        /**
         * Private, so the Builder is the only way to make Params. It copies every Builder field,
         * so later Builder changes do not touch a Params already built.
         */
        private Params(Builder builder) {
            this.appId = builder.appId;
            this.apiKey = builder.apiKey;
            this.apiSecret = builder.apiSecret;
            // Turns the enum into its integer code here. Passing null to authType() fails at this
            // line with NullPointerException.
            this.authType = builder.authType.getValue();
            this.licenseFile = builder.licenseFile;
            this.workDir = builder.workDir;
            this.logOpen = builder.logOpen;
            this.iLogOpen = builder.iLogOpen;
            this.iLogMaxCount = builder.iLogMaxCount;
            this.iLogMaxSize = builder.iLogMaxSize;
            this.customDeviceId = builder.customDeviceId;
            this.authInterval = builder.authInterval;
            this.recordOpen = builder.recordOpen;
        }

        public static Builder builder() {
            return new Builder();
        }

        String getApiKey() {
            return this.apiKey;
        }

        String getApiSecret() {
            return this.apiSecret;
        }

        String getAppId() {
            return this.appId;
        }

        int getAuthInterval() {
            return this.authInterval;
        }

        int getAuthType() {
            return this.authType;
        }

        String getCustomDeviceId() {
            return this.customDeviceId;
        }

        String getLicenseFile() {
            return this.licenseFile;
        }

        String getWorkDir() {
            return this.workDir;
        }

        /**
         * sdk日志输出路径下日志文件组最大数量
         */
        int getiLogMaxCount() {
            return iLogMaxCount;
        }

        /**
         * sdk日志文件最大size
         */
        long getiLogMaxSize() {
            // The Builder keeps this size as an int, and it is widened to long when stored. The
            // default 1024*1024 is 1048576.
            return iLogMaxSize;
        }

        boolean isIlogOpen() {
            return this.iLogOpen;
        }

        boolean isLogOpen() {
            return this.logOpen;
        }

        boolean isRcordOpen() {
            return this.recordOpen;
        }

        private String appId;
        private String apiKey;
        private String apiSecret;
        private int authType;
        private String licenseFile;
        private String workDir;
        /**
         * 是否输出sdk运行log信息
         */
        private boolean logOpen = false;
        /**
         * 是否输出算能运行log信息
         */
        private boolean iLogOpen = true;
        /**
         * sdk日志输出路径下日志文件组最大数量
         */
        private int iLogMaxCount = 20;
        /**
         * sdk日志文件最大size
         */
        private long iLogMaxSize = 1024*1024;
        /**
         * 是否开启语音录音功能
         */
        private boolean recordOpen = false;

        /**
         * 自定义设备 id
         */
        private String customDeviceId = "";
        private int authInterval = 300;
    }

    /**
     * The holder class is initialized only on the first getInst call. JVM class initialization
     * then creates exactly one JLibrary, without explicit locking.
     */
    private static class Holder {
        private static JLibrary instance = new JLibrary();
    }

    private JLibrary() {
    }

    public static JLibrary getInst() {
        return Holder.instance;
    }

    /**
     * 获取设备id
     */
    public String getDeviceId() {
        return Auth.getInstance().getDeviceId();
    }

    /**
     * 申请所需权限后初始化
     * @param activity 用于申请权限的Activity
     * @param params 初始化参数
     */
    public void initEntry(Activity activity, Params params) {

        // The application context is set on Auth before any permission check, so Auth has it even
        // if permissions are refused. Using the application context keeps Auth from holding the
        // Activity.
        Auth.getInstance().setContext(activity.getApplicationContext());
        // The request is skipped only when both READ_PHONE_STATE and MANAGE_EXTERNAL_STORAGE are
        // already held. Otherwise the listener below does the init once the permission result
        // arrives.
        if (!XXPermissions.hasPermission(activity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.MANAGE_EXTERNAL_STORAGE})) {
            OnPermission listener = new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    // isAll is ignored, so the SDK starts even when only some of the requested
                    // permissions were granted. API 29 is where the split between initAboveQ and
                    // initBelowQ falls.
                    if (Build.VERSION.SDK_INT >= 29) {
                        Auth.getInstance().initAboveQ(activity.getApplicationContext(), params);
                    } else {
                        Auth.getInstance().initBelowQ(activity.getApplicationContext(), params);
                    }
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    // On denial only a toast is shown and no init runs, so no init result comes
                    // through Auth's CoreListener for this call.
                    Toast.makeText(activity.getApplicationContext(), "您禁止了该权限，无法获取设备相关标识", Toast.LENGTH_SHORT).show();
                }
            };
            // From API 30 the request asks for MANAGE_EXTERNAL_STORAGE. Below that it asks for the
            // older read and write external storage permissions, and READ_PHONE_STATE is requested
            // in both cases.
            if (Build.VERSION.SDK_INT >= 30) {
                XXPermissions.with(activity).permission(new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                }).request(listener);
            } else {
                Log.i("AEE", "xxpermissions");
                XXPermissions.with(activity).permission(new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }).request(listener);
            }
        } else {
            // Permissions are already held, so the init runs at once with the same API 29 split as
            // the callback path.
            if (Build.VERSION.SDK_INT >= 29) {
                Auth.getInstance().initAboveQ(activity.getApplicationContext(), params);
            } else {
                Auth.getInstance().initBelowQ(activity.getApplicationContext(), params);
            }
        }
    }

    /**
     * 不申请权限直接初始化
     * @param context 上下文对象
     * @param params 初始化参数
     */
    public void initEntry(Context context, Params params) {
        // This version asks for no permissions; the caller must already hold any that Auth needs.
        // The context is stored as given, so pass an application context to avoid holding an
        // Activity.
        Auth.getInstance().setContext(context);
        if (Build.VERSION.SDK_INT >= 29) {
            Auth.getInstance().initAboveQ(context, params);
        } else {
            Auth.getInstance().initBelowQ(context, params);
        }
    }

    /**
     * 注册算能响应结果监听
     *
     */
    public void registerListener(AiResponseListener listener) {
        AiHelper.getInst().registerListener(listener);
    }

    /**
     * 注册sdk初始化回调
     */
    public void registerListener(CoreListener listener) {
        Auth.getInstance().setCoreListener(listener);
    }

    /**
     * 注册sdk初始化回调及算能响应结果监听
     */
    public void registerListener(CoreListener listener, AiResponseListener aiResponseListener) {
        // The CoreListener is set on Auth and the AiResponseListener on AiHelper. Registering both
        // before initEntry means neither misses a callback made during init.
        Auth.getInstance().setCoreListener(listener);
        AiHelper.getInst().registerListener(aiResponseListener);
    }

    /**
     * 释放资源
     */
    public void unInit() {
        // The context is cleared before release, so Auth no longer holds the old context after
        // unInit. A new initEntry sets it again.
        Auth.getInstance().setContext((Context) null);
        Auth.getInstance().release();
    }
}
