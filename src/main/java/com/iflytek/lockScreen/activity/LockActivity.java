/*
 * Shows a player over the lock screen and sends its controls back to the app's pages. The
 * launching intent's extras are copied into the shared LockBeanObserver, and the layout binds to
 * that observer. A minute-tick receiver keeps the clock fresh while the activity lives. Each
 * button turns into an action string that reaches every open page as a global event.
 */
package com.iflytek.lockScreen.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.extend.module.eeui_2;

import com.iflytek.lockScreen.R;
import com.iflytek.lockScreen.binding.LockBeanObserver;
import com.iflytek.lockScreen.databinding.ActivityLockBinding;
import com.iflytek.lockScreen.utils.TimeUtils;

import java.util.Collections;
import java.util.Date;

/**
 * The player over the lock screen: the album, the audio's name and player, the clock, and play,
 * pause, last and next, which go to the pages as the global event "lockScreen" ({"action": ...});
 * a slide to the right leaves it.
 */
public class LockActivity extends AppCompatActivity {
    /**
     * The global event name every page receives. Its payload is a one-entry map under the key
     * "action".
     */
    public static final String EVENT = "lockScreen";

    /**
     * The process-wide observer. Values written here stay after this activity closes and are still
     * there the next time it opens.
     */
    private final LockBeanObserver observer = LockBeanObserver.getInstance();
    /**
     * ACTION_TIME_TICK arrives once a minute and can only be received by a receiver registered at
     * run time, so it is registered in onCreate.
     */
    private final BroadcastReceiver clock = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showTime();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this window show above the keyguard without the device being unlocked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        ActivityLockBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_lock);
        Intent intent = getIntent();
        // The same image address feeds both the album image and the blurred background.
        observer.setImageSrc(intent.getStringExtra("imgUrl"));
        observer.setImageBgSrc(intent.getStringExtra("imgUrl"));
        observer.setAudioName(intent.getStringExtra("audioName"));
        observer.setAudio(intent.getStringExtra("audio"));
        // A missing extra reads as false, so the toggle starts in the paused state.
        observer.setChecked(intent.getBooleanExtra("isPlaying", false));
        // Fills the clock before binding, so it does not stay empty for up to a minute until the
        // first tick.
        showTime();
        binding.setLockBeanObserver(observer);
        // Paired with unregisterReceiver in onDestroy. Each registration must be undone there, or
        // the receiver leaks past the activity.
        registerReceiver(clock, new IntentFilter(Intent.ACTION_TIME_TICK));

        binding.lockRoot.setOnSlidingFinishListener(this::finish);
        // Reads the toggle's state after the click: checked sends "play" and unchecked sends
        // "pause".
        binding.chkAudioToggle.setOnClickListener(v -> send(binding.chkAudioToggle.isChecked() ? "play" : "pause"));
        binding.lastImageView.setOnClickListener(v -> send("last"));
        binding.nextmageView.setOnClickListener(v -> send("next"));
    }

    /**
     * Formats one Date for time, date and weekday, so the three always agree.
     */
    private void showTime() {
        Date now = new Date();
        observer.setTime(TimeUtils.getTime(now));
        observer.setDate(TimeUtils.getDate(now));
        observer.setWeek(TimeUtils.getWeek(now));
    }

    /**
     * Only PageActivity instances in the activity list get the event. With no such page open, the
     * action goes nowhere.
     */
    private void send(String action) {
        for (Activity activity : eeui_2.getActivityList()) {
            if (activity instanceof PageActivity) {
                ((PageActivity) activity).mWXSDKInstance.fireGlobalEventCallback(EVENT, Collections.<String, Object>singletonMap("action", action));
            }
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(clock);
        super.onDestroy();
    }
}
