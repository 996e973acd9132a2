/*
 * Shows and removes the single ongoing notification of the remote audio player, and opens the
 * system page for the app's notification settings. One shared instance keeps the application
 * context, so showNotification and cancel work from any caller and always act on the same
 * notification id.
 */
package eeui.android.iflytekHyapp.module.remoteaudio.notification;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

/**
 * The notification that the remote audio player shows while it plays, and the way to the app's
 * notification settings.
 */
public class NotificationUtil {
    /**
     * Notifications are posted to this channel on Android O and later.
     */
    private static final String CHANNEL_ID = "remote_audio";
    /**
     * showNotification and cancel both use this id, so a second show replaces the first
     * notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 0x5A01;
    private static NotificationUtil sInstance;
    private final Context context;

    private NotificationUtil(Context context) {
        // The application context is kept so the shared instance does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used. Later contexts are ignored once the instance
     * exists.
     */
    public static synchronized NotificationUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NotificationUtil(context);
        }
        return sInstance;
    }

    /** Opens the app's notification settings; an activity gets the request code back. */
    public static void openNotificationSettings(Context context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Only an activity can receive the result with the request code. Any other context needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity at all.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void showNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every show. Creating a channel whose id already exists does not make a
            // second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "音频播放", NotificationManager.IMPORTANCE_LOW));
        }
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Because the notification is ongoing, the user cannot swipe it away. It stays until
        // cancel is called.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(appName)
                .setContentText("正在播放")
                .setOngoing(true);
        // An app with no launcher activity has no launch intent. Its notification then opens
        // nothing when tapped.
        if (launch != null) {
            builder.setContentIntent(android.app.PendingIntent.getActivity(context, 0, launch,
                    android.app.PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Removes only the notification. The channel stays in place.
     */
    public void cancel() {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }
}
