/*
 * Runs callbacks off the caller's thread using executors built by ThreadPoolHelp, or on Android's
 * main thread through a Handler. Each async method makes a fresh Builder, cached or single,
 * optionally names it, calls builder() and submits a Runnable that only invokes
 * DealWithRunnable.dealWithCallBack, so callers never write a Runnable themselves. runOnUiThread
 * reuses one lazily created main-looper Handler.
 */
package com.iflytek.thread;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.utils.BaseUtils;

/**
 * 线程管理类
 */
public class ThreadUtils {
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static ThreadUtils instance;

    private ThreadUtils() {
    }

    public static ThreadUtils getInstance() {
        if (BaseUtils.isEmptyObj(instance)) {
            instance = new ThreadUtils();
        }
        return instance;
    }

    /**
     * @param dealWithRunnable 处理子线程
     */
    public void getThreadRun(final DealWithRunnable dealWithRunnable) {
        // 默认生成可缓存线程池
        ThreadPoolHelp.Builder builder = ThreadPoolHelp.Builder.cached();
        // 执行
        builder.builder().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor's thread, not the caller's, so anything it touches must
                // tolerate that.
                dealWithRunnable.dealWithCallBack();
            }
        });
    }

    /**
     * 获取线程异步执行代码,默认可缓存
     *
     * @param name             线程名称
     * @param dealWithRunnable 处理子线程
     */
    public void getThreadRun(String name, final DealWithRunnable dealWithRunnable) {
        // 默认生成可缓存线程池
        ThreadPoolHelp.Builder builder = ThreadPoolHelp.Builder.cached();
        // 若想指定线程名,可按照如下方式设置
        builder.name(name);

        // 执行
        builder.builder().execute(new Runnable() {
            @Override
            public void run() {
                dealWithRunnable.dealWithCallBack();
            }
        });
    }

    /**
     * 获取线程异步执行代码,单线程执行
     *
     * @param name             线程名称
     * @param dealWithRunnable 处理子线程
     */
    public void getSingleThreadRun(String name, final DealWithRunnable dealWithRunnable) {
        // 生成单线程池
        ThreadPoolHelp.Builder builder = ThreadPoolHelp.Builder.single();
        // 若想指定线程名,可按照如下方式设置
        builder.name(name);

        // 执行
        builder.builder().execute(new Runnable() {
            @Override
            public void run() {
                dealWithRunnable.dealWithCallBack();
            }
        });
    }

    /**
     * 获取线程异步执行代码,单线程执行
     *
     * @param dealWithRunnable 处理子线程
     */
    public void getSingleThreadRun(final DealWithRunnable dealWithRunnable) {
        // 生成单线程池
        ThreadPoolHelp.Builder builder = ThreadPoolHelp.Builder.single();

        // 执行
        builder.builder().execute(new Runnable() {
            @Override
            public void run() {
                dealWithRunnable.dealWithCallBack();
            }
        });
    }

    /**
     * Bound to the main looper, so a post from any thread runs on the UI thread; created on first
     * use.
     */
    private Handler mHandler;

    /**
     * 在UI线程执行
     */
    public void runOnUiThread(Runnable runnable) {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // On the main thread the runnable runs at once and synchronously; from any other thread it
        // is queued, so callers cannot rely on it having finished when this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    /**
     * 子线程回调接口
     */
    public interface DealWithRunnable {
        /**
         * 在子线程中执行的回调
         */
        void dealWithCallBack();
    }

}
