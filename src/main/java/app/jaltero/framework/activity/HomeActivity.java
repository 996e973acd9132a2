/*
 * Hosts a page through PageActivity and mostly logs lifecycle callbacks. Its own behaviour is in
 * onRestart, which acts only when Build.MODEL equals one hard-coded string. On that device it
 * captures the window's content view and schedules several renderAgain passes. Each pass swaps the
 * content view's layout width and height when the view measures taller than wide, so the page is
 * laid out with the long side horizontal. contentView is assigned only on that path, so
 * renderAgain must not run before it.
 */
package app.jaltero.framework.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

public class HomeActivity extends PageActivity {

    private static final String TAG = "HomeActivity";


    ViewGroup contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart: ");


        if ("V2001A".equals(Build.MODEL)) {
            contentView = getWindow().getDecorView().findViewById(android.R.id.content);
            //用子线程多次延迟重新调整布局

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Posts passes at 0, 200, 400, 600, 800 and 1000 ms. The worker thread only
                    // enqueues them; each one later runs on the main thread through the view's
                    // message queue.
                    for (int i = 0; i < 6; i++) {
                        renderAgain(i * 200);
                    }
                }
            }).start();


            // A final pass, posted from the main thread, runs at 1500 ms, after all the
            // worker-posted passes.
            renderAgain(1500);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: getTaskId() = " + getTaskId() + "  " + getPageInfo().getUrl());
    }

    private void renderAgain(int delayMillis) {
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {

                //打印测试
                Log.d(TAG, "run: view  = (" + contentView.getMeasuredWidth() + "," + contentView.getMeasuredHeight() + ")");
                //交换宽高
                int width = contentView.getMeasuredWidth();
                int height = contentView.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                Log.d(TAG, "run: layoutParams.width = " + layoutParams.width);
                Log.d(TAG, "run: layoutParams.height = " + layoutParams.height);
                // Example: a view measured at 1080 x 2400 gets layout params 2400 x 1080. After
                // that relayout the view measures wider than tall, so later passes leave the
                // params as they are but still set them again.
                if (width < height) {//高默认大于宽
                    layoutParams.width = height;
                    layoutParams.height = width;
                }
                contentView.setLayoutParams(layoutParams);
                // Logs the measured size again from a later main-thread message, queued after the
                // layout request.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        //打印测试
                        Log.d(TAG, "run: 重新测量后：view  = (" + contentView.getMeasuredWidth() + "," + contentView.getMeasuredHeight() + ")");
                    }
                });
            }
        }, delayMillis);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged:orientation  = " + newConfig.orientation);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void vivoX60() {
    }
}
