/*
 * Launches the lock screen when the display turns on. The service registers a receiver for
 * screen-on and screen-off broadcasts in onCreate and removes it in onDestroy, so it listens only
 * while the service lives. Each broadcast is passed to handleCommandIntent. On screen-on it starts
 * LockActivity with the image, audio name, audio and playing state read from the shared
 * LockBean.LOCK_BEAN.
 */
package com.iflytek.lockScreen.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.iflytek.lockScreen.activity.LockActivity;
import com.iflytek.lockScreen.binding.LockBean;

public class PlayService extends Service {

    private static final String TAG = "PlayService";

    /**
     * Created and registered in onCreate and unregistered in onDestroy; the two must stay paired,
     * since unregisterReceiver throws for a receiver that is not registered.
     */
    private ScreenBroadcastReceiver screenBroadcastReceiver;


    public class ScreenBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                handleCommandIntent(intent);
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        screenBroadcastReceiver = new ScreenBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Registered in code because Android delivers screen on and off broadcasts only to
        // receivers registered at runtime, not to ones declared in the manifest.
        registerReceiver(screenBroadcastReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: ");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Only screen-on leads to any work; screen-off broadcasts fall through to the last branch and
     * are only logged.
     */
    private void handleCommandIntent(Intent intent) throws PendingIntent.CanceledException {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Log.d(TAG, "#PlayService#handleCommandIntent: 亮屏");
            Intent lockIntent = new Intent(PlayService.this, LockActivity.class);
            // Needed because the activity is started from a Service context, which has no task of
            // its own to launch into.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.putExtra("name", "firstPage");
            lockIntent.putExtra("splash_type", "app");

            // These values are read at the moment the screen turns on, so the lock screen shows
            // whatever LockBean holds at that instant.
            lockIntent.putExtra("imgUrl", LockBean.LOCK_BEAN.getImageSrc());
            lockIntent.putExtra("audioName", LockBean.LOCK_BEAN.getAudioName());
            lockIntent.putExtra("audio", LockBean.LOCK_BEAN.getAudio());
            lockIntent.putExtra("isPlaying", LockBean.LOCK_BEAN.isChecked());
            startActivity(lockIntent);

            Log.i(TAG, "handleCommandIntent: 尝试启动时间：" + System.currentTimeMillis());

        } else if ("com.iflytek.action_PLAY_MUSIC_COMPLETE".equals(action)) {
            // playback completion needs no handling here
        } else {
            Log.i(TAG, "handleCommandIntent: 未知");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable, so it only runs as a started service.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        unregisterReceiver(screenBroadcastReceiver);
    }
}
