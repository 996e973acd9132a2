package com.iflytek.logcatView;

import android.app.Application;

import okhttp3.logging.HttpLoggingInterceptor;
import com.iflytek.logcatView.crash.CrashHandler;

import okhttp3.OkHttpClient;

public class Logcat {
    /**
     * Uses the same flag for all four switches and keeps logs for 1 day.
     */
    public static void init(Application application,boolean isDebug){
        init(application,isDebug,isDebug,isDebug,isDebug);
    }

    /**
     * @param application 此处可能多进程重复调用初始化CrashHandler
     * @param isDebug 控制logcat打印
     * @param isHttpDebug 控制OkHttp的打印
     * @param isCrashCapture 异常捕获打开
     * @param isClearExpired 自动清理过期日志
     */
    public static void init(Application application,boolean isDebug,boolean isHttpDebug,boolean isCrashCapture,boolean isClearExpired,int expiredDays){
        LogConfig.sApp=application;
        LogConfig.isDebug=isDebug;
        LogConfig.isHttpDebug=isHttpDebug;
        LogConfig.isCrashCapture=isCrashCapture;
        LogConfig.isClearExpired=isClearExpired;
        // Stored as given; it sets how long log files count as current.
        LogConfig.LOG_FILE_EXPIRED_DAYS=expiredDays;
        if (LogConfig.isCrashCapture) {
            CrashHandler.getInstance().init(application);
        }
    }

    public static void init(Application application,boolean isDebug,boolean isHttpDebug,boolean isCrashCapture,boolean isClearExpired){
        // Default expiry is 1 day.
        init(application,isDebug,isHttpDebug,isCrashCapture,isClearExpired,1);
    }

    /**
     * Adds a BODY-level interceptor routing OkHttp output to LogUtils under "okhttp-log"; it is
     * added only when HTTP debug is on and prints only while isDebug is on.
     */
    public static void logHttpClient(OkHttpClient.Builder builder) {
        if (LogConfig.isHttpDebug){
            HttpLoggingInterceptor.Logger logger = s -> LogUtils.i("okhttp-log",s);
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(logger);
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);//设置日志输出BODY级别
            builder.addInterceptor(logging);
        }
    }
    /**
     * Affects only log lines sent after this call.
     */
    public static void setLogFileDir(String path){
        LogConfig.LOG_FILE_DIR=path;
    }
}
