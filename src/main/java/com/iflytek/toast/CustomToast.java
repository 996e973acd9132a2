/*
 * Shows short text toasts through one shared instance that remembers the toast it last showed.
 * Every show method first cancels that toast, so a new message replaces the old one at once
 * instead of waiting behind it, then builds a new Toast and hands it to ToastUtils.showToast. The
 * custom variant inflates a caller-supplied layout, fills a TextView inside it, and positions it
 * by gravity with a vertical offset.
 */
package com.iflytek.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.utils.DensityUtils;

/**
 * 自定义的Toast类
 */
public class CustomToast {
    // 当前显示的Toast
    private Toast toast = null;
    // 垂直边框
    private int marginVertical = 0;
    // 边距(dp)
    private final int MARGIN_DP = 50;
    // 单例模式
    private static CustomToast _instance = null;

    private CustomToast() {
    }

    /**
     * 创建单例
     *
     * @return Toast
     */
    public static CustomToast Instance() {
        // Created on the first call; later calls return the same object and therefore the same
        // current-toast slot.
        if (_instance == null) {
            _instance = new CustomToast();
        }
        return _instance;
    }

    /**
     * 销毁Toast
     */
    public void cancel() {
        // Nulling after cancel stops a second cancel from acting on a toast that is already gone.
        if (null != toast) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * 创建资源文件下的toast
     *
     * @param context context
     * @param id      ID
     */
    public void showToastBottom(Context context, int id) {
        // getString throws for an unknown id, and here that happens before the current toast is
        // cancelled.
        String message = context.getString(id);
        this.showToastBottom(context, message);
    }

    /**
     * 创建普通的toast
     *
     * @param context context
     * @param message message
     */
    public void showToastBottom(Context context, String message) {
        // Cancelling comes before the empty check, so an empty or null message still clears
        // whatever toast is showing.
        this.cancel();
        if (TextUtils.isEmpty(message))
            return;
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        ToastUtils.showToast(toast);
    }

    /**
     * 创建资源文件下的toast
     *
     * @param context context
     * @param id      ID
     */
    public void showToastCenter(Context context, int id) {
        String message = context.getString(id);
        this.showToastCenter(context, message);
    }

    /**
     * 创建垂直居中的toast
     *
     * @param context context
     * @param message message
     */
    public void showToastCenter(Context context, String message) {
        this.cancel();
        if (TextUtils.isEmpty(message))
            return;
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // CENTER with zero offsets puts the toast in the middle of the screen instead of the
        // default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showToast(toast);
    }

    /**
     * 创建资源文件下的长时间显示的toast
     *
     * @param context context
     * @param id      ID
     */
    public void showToastLong(Context context, int id) {
        // Unlike the other resource-id overloads, this one cancels before resolving the id, and it
        // shows centred for LENGTH_LONG.
        this.cancel();
        String message = context.getString(id);
        if (TextUtils.isEmpty(message))
            return;
        toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showToast(toast);
    }

    public void showToastCustom(Context context, String message, int layoutID,
                             int textViewID) {
        // Defaults are centred with -1 for both colours, so the layout keeps its own backgrounds.
        showToastCustom(context, message, layoutID, textViewID, Gravity.CENTER, -1, -1);
    }

    /**
     * 创建自定义的toast对象
     *
     * @param context       content
     * @param message       message
     * @param layoutID      layoutID
     * @param textViewID    viewID
     * @param gravity       显示的位置信息
     * @param bgColor       整个布局的背景色
     * @param textViewColor textView的背景色
     */
    public void showToastCustom(Context context, String message, int layoutID,
                             int textViewID, int gravity, int bgColor, int textViewColor) {
        this.cancel();
        try {
            // 3.1空处理
            if (TextUtils.isEmpty(message)) {
                return;
            }
            // 3.2设置toast
            View toastRoot = View.inflate(context, layoutID, null);

            // Any value other than -1 is applied; -1 keeps the layout's own background.
            if (bgColor != -1) {
                // -1 is also 0xFFFFFFFF, opaque white, so white cannot be chosen through bgColor
                // or textViewColor.
                toastRoot.setBackgroundColor(bgColor);
            }

            // 3.4初始化Toast的相关属性
            TextView tv = (TextView) toastRoot.findViewById(textViewID);

            // If textViewID is not in the inflated layout, tv is null and the resulting exception
            // is swallowed by the catch below, so no toast appears.
            if (textViewColor != -1) {
                tv.setBackgroundColor(textViewColor);
            }

            tv.setText(message);
            // Built with new Toast rather than makeText because the custom view is attached to it
            // below.
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);

            // 根据DP横纵向间隔
            if (gravity == Gravity.TOP) {
                // MARGIN_DP is converted through DensityUtils.dip2px once and cached in the
                // instance, so later TOP calls skip the conversion.
                if (marginVertical == 0) {
                    marginVertical = DensityUtils.dip2px(context, MARGIN_DP);
                }
                toast.setGravity(gravity, 0, marginVertical);
            } else if (gravity == Gravity.BOTTOM) {
                // The BOTTOM branch fills the same cache but offsets the toast by a fixed 200
                // pixels rather than by marginVertical.
                if (marginVertical == 0) {
                    marginVertical = DensityUtils.dip2px(context, MARGIN_DP);
                }
                // bottom 坐标根据ui 自行混合
                toast.setGravity(gravity, 0, 200);
            } else {
                // Any other gravity, CENTER included, gets no offset.
                toast.setGravity(gravity, 0, 0);
            }
            // 3.5设置toast
            toast.setView(toastRoot);
            // 3.6显示Toast对象
            ToastUtils.showToast(toast);
        } catch (Exception e) {

        }
    }

}
