/*
 * Runs one activity-result request or one runtime-permission request on behalf of other code. It
 * reports the outcome through a LocalBroadcastManager broadcast that reuses the request's action.
 * onCreate picks the path from the launching intent's action and sets the orientation from
 * EXTRA_PORTRAIT. onActivityResult or onRequestPermissionsResult then broadcasts and finishes the
 * activity. The fake-permission path opens the app's settings page and broadcasts when the user
 * returns. The static sIsRunning flag is set in onCreate and cleared on each exit path, and
 * isRunning exposes it to callers.
 */
package app.jaltero.framework.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.applog.tracker.Tracker;

public class HydraProxyActivity extends Activity {
    private static final String TAG = "HydraProxyActivity";

    public static final String EXTRA_PERMISSIONS = "extra_permissions";

    public static final String EXTRA_REQUEST_CODE = "extra_request_code";
    public static final String EXTRA_INTENT = "extra_intent";
    public static final String EXTRA_RESULT_CODE = "extra_result_code";
    /**
     * 权限请求结果 广播
     */
    public static final String ACTION_PERMISSION_RESULT = "hydra.action.permission.result";
    public static final String ACTION_ACTIVITY_RESULT = "hydra.action.activity.result";

    public static final String ACTION_PERMISSION_FAKE = "hydra.action.permission.fake";

    public static final String EXTRA_GRANT_RESULTS = "extra_grant_results";
    public static final String EXTRA_PORTRAIT = "extra_portrait";
    /**
     * 回传给广播是否要显示提示
     */
    public static final String EXTRA_RATIONALE_PERMISSIONS = "extra_rationale_permissions";

    public static final int PERMISSION_CODE_WRITE_STORAGE = 9527;
    public static final int PERMISSION_CODE_READ_STORAGE = 9528;
    public static final int PERMISSION_CODE_ACCESS_LOCATION = 9529;
    public static final int PERMISSION_CODE_RECORD_AUDIO = 9530;
    public static final int PERMISSION_CODE_READ_CONTACTS = 9531;
    public static final int PERMISSION_CODE_CAMARA = 9532;

    /**
     * Static, so it reflects the most recent onCreate or exit of any instance, not of one
     * particular activity.
     */
    private static boolean sIsRunning;

    /**
     * Lets onResume skip the call that directly follows onCreate, so only a later return to this
     * screen, such as coming back from the settings page, is acted on.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "onCreate: 创建了");
        hideSysBar();

        sIsRunning = true;
        Intent intent = getIntent();
        String action = intent.getAction();
        // A missing EXTRA_PORTRAIT defaults to false, which gives landscape.
        if (intent.getBooleanExtra(EXTRA_PORTRAIT, false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Defaults to -1. For startActivityForResult a negative code means the platform does not
        // call onActivityResult, so that path would send no result broadcast.
        int requestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, -1);
        if (ACTION_ACTIVITY_RESULT.equals(action)) {
            // The wrapped intent is rebuilt by makeIntent before launch, and its result comes back
            // in onActivityResult under the same request code.
            startActivityForResult(makeIntent((Intent) intent.getParcelableExtra(EXTRA_INTENT)), requestCode);
        } else if (ACTION_PERMISSION_RESULT.equals(action)) {
            String[] permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
            // The outcome arrives in onRequestPermissionsResult with the same request code.
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        } else if (ACTION_PERMISSION_FAKE.equals(action)) {
            //引导用户去设置中打开权限
            goSettingPermissionPage();
        }
    }

    /**
     * Opens the system app-details screen for this package, where permissions can be changed by
     * hand. The user's return is picked up in onResume.
     */
    private void goSettingPermissionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        if (isFirst) {
            isFirst = false;
            return;
        }
        // Only the fake-permission path finishes here. For the other actions, returning to this
        // activity does nothing, and their result callbacks finish it instead.
        if (ACTION_PERMISSION_FAKE.equals(getIntent().getAction())) {
            sIsRunning = false;
            Intent intent = new Intent(ACTION_PERMISSION_FAKE);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
        }
    }

    /**
     * Builds a fresh Intent, field by field, from the one carried in EXTRA_INTENT. Missing extras
     * become an empty Bundle, so putExtras always has a source.
     */
    private Intent makeIntent(Intent intent) {
        Intent result = new Intent(intent.getAction());
        Bundle extra = intent.getExtras();
        if (extra == null) {
            extra = new Bundle();
        }
        result.putExtras(extra);
        // setDataAndType is used because setData and setType each clear the other field.
        result.setDataAndType(intent.getData(), intent.getType());
        result.addFlags(intent.getFlags());
        // getCategories returns null when no category was added, hence the check.
        if (intent.getCategories() != null) {
            for (String category : intent.getCategories()) {
                result.addCategory(category);
            }
        }
        result.setClipData(intent.getClipData());
        result.setComponent(intent.getComponent());
        result.setPackage(intent.getPackage());
        result.setSelector(intent.getSelector());
        result.setSourceBounds(intent.getSourceBounds());
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cleared before broadcasting, so a receiver that checks isRunning already sees false.
        sIsRunning = false;

        Intent intent = new Intent(ACTION_ACTIVITY_RESULT);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        intent.putExtra(EXTRA_RESULT_CODE, resultCode);
        intent.putExtra(EXTRA_INTENT, data);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        sIsRunning = false;

        Intent intent = new Intent(ACTION_PERMISSION_RESULT);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_GRANT_RESULTS, grantResults);

        // Every requested permission is checked, whether granted or not. The first one with no
        // rationale to show sets EXTRA_RATIONALE_PERMISSIONS to false and stops the loop. If all
        // of them return true, the extra is never added, and receivers only see its absence.
        for (String deniedPermission : permissions) {
            Log.i(TAG, "onRequestPermissionsResult: deniedPermission = " + deniedPermission);
            boolean showRationale = shouldShowRequestPermissionRationale(deniedPermission); //true 还可以再弹，false 不再提示请求，也就是用户拒绝权限并不再提示，由用户去权限列表开启
            if (!showRationale) {
                Log.i(TAG, "onRequestPermissionsResult: 权限被拒绝并且勾选了不在询问");
                intent.putExtra(EXTRA_RATIONALE_PERMISSIONS, false);
                break;
            }
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: 关闭了");
        sIsRunning = false;
    }

    /**
     * Reads the static flag, so the answer covers whichever proxy instance changed it last.
     */
    public static boolean isRunning() {
        return sIsRunning;
    }

    // 隐藏状态栏拉下状态栏时显示的虚拟按键
    @SuppressLint("InlinedApi")
    private void hideSysBar() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();//获取当前Activity根View的显示属性，利于下面进行操作

        // Each flag is added only from the API level that introduced it. OR-ing keeps the
        // visibility bits that were already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;//隐藏虚拟按键
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;//仅在全屏显示Activity的情况下才有效
        }

        decorView.setSystemUiVisibility(uiOptions);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉状态栏
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch event goes to Tracker first. The returned value comes only from the normal
        // dispatch, so Tracker cannot consume a touch.
        Tracker.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
