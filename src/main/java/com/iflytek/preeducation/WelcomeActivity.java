/*
 * Launch screen that makes the user accept the privacy policy, then opens either the script-driven
 * home page or a Cocos screen. onCreate loads a private preferences file and calls getPrivacy.
 * Without the stored PRIVACY15 flag, getPrivacy shows a policy dialog: its accept button saves the
 * flag and enters onPrivacyAgreedAndProceed, which is the same path a returning user takes
 * directly, and its cancel button opens a second refusal dialog. onPrivacyAgreedAndProceed may
 * first go through LaunchAdActivity, whose result comes back through onActivityResult. proceed
 * then runs initialization, stores the policy links, reports launch time and calls jump, and
 * openNext builds the home PageBean and finishes this activity once that page is opened.
 */
package com.iflytek.preeducation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.jaltero.framework.activity.LandscapeFixer;
import app.jaltero.framework.extend.bean.PageBean;
import app.jaltero.framework.extend.module.eeuiBase;
import app.jaltero.framework.extend.module.eeuiMap;
import app.jaltero.framework.extend.module.eeuiPage;
import app.jaltero.framework.extend.module.eeuiParse;
import app.jaltero.framework.extend.utils.EeuiPathFileUtils;
import app.jaltero.framework.extend.utils.RestartUtils;
import app.jaltero.framework.ui.eeui_2;

import com.aliyun.svideo.common.utils.ScreenUtils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.iflytek.library_base.bytedance.ByteDance;
import com.iflytek.library_base.store.MMKVUtil;
import com.iflytek.library_base.utils.DeviceIdHelper;
import com.iflytek.preeducation.ad.ADForStoreManager;
import com.iflytek.preeducation.ads.LaunchAdActivity;
import com.iflytek.preeducation.app.Const;
import com.iflytek.preeducation.app.MainApplication;
import com.iflytek.preeducation.cocos.CocoMsgBridge;
import com.iflytek.preeducation.cocos.CocosTestActivity;
import com.iflytek.preeducation.manager.InitManager;
import com.iflytek.preeducation.net_temp.PrivacyInfo;
import com.iflytek.preeducation.tasks.ResourcePrepareTask;
import com.iflytek.preeducation.util.PublishChannel;
import com.iflytek.preeducation.util.UiUtils;
import com.taobao.weex.bridge.JSCallback;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing CancelAdapt tells the AutoSize library not to adapt this screen's density.
 */
public class WelcomeActivity extends AppCompatActivity implements CancelAdapt {
    public static final String TAG = "WelcomeActivity";
    //是否开启下一页
    private boolean isOpenNext = false;

    /**
     * Kept as a field because showRefuseDialog shows it again and the refusal dialog's accept
     * button clicks this dialog's confirm button.
     */
    private AlertDialog policyDialog;
    /**
     * Replaced on each showRefuseDialog call; if an earlier one is still showing, it is dismissed
     * first.
     */
    private AlertDialog refuseDialog;
    //请求权限
    public static final int REQ_PERMISSION = 0x15;

    /**
     * Private preferences file holding the PRIVACY15 consent flag, which getPrivacy reads and both
     * accept buttons write.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Built inside openNext's home URL callback and handed to eeuiPage.openWin.
     */
    private PageBean mPageBean;

    /**
     * 标记启动页是否已创建，避免重复启动
     */
    private static boolean isWelcomeActivityCreated = false;

    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_INSTALLED_FINISH_TIME = 2;
    private static final int INDEX_START_DOWNLOAD_TIME = 3;
    private static final int INDEX_TRACKID = 4;


    /**
     * MMKV key for the advertising identifier written by the accept thread; on older systems the
     * thread stores an empty string under it.
     */
    private final String OAID_KEY = "msaoaidsec";

    private final boolean privacySuccess = false;

    private String privacyUrl;

    /**
     * For translucent or floating windows on Android 8.0 and later, orientation is handled before
     * super.onCreate; that is also the case in which setRequestedOrientation below ignores
     * requests.
     */
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && UiUtils.isTranslucentOrFloating(this)) {
            UiUtils.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        //已启动过且被带到前台时不再重复启动
        if (isWelcomeActivityCreated) {
            // The flag is static, so it outlives this instance for the life of the process. A
            // later instance started with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes at once instead
            // of running consent and startup again. Any other intent carries on normally even when
            // the flag is set.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                Log.i(TAG, "onCreate: already start");
                finish();
                return;
            }
        }
        isWelcomeActivityCreated = true;

        // Fullscreen is set before the content view; onResume later applies the stricter immersive
        // set through hideBottomUIMenu.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

        //支持刘海屏
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The cutout mode field needs API 28; short-edges mode lets content draw into the notch
        // area.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.activity_splash_pre);
        LandscapeFixer.init(this);

        RestartUtils.getInstance().setAppStatus(2);

        sharedPreferences = getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE);
        // getPrivacy drives the rest of the flow; nothing after it waits for consent.
        getPrivacy();

        // Runs on every create that is not a duplicate, whatever the user answers in the consent
        // dialog.
        ResourcePrepareTask.Companion.prepareEmbedSource();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the immersive flags are applied again after returning from
        // PolicyActivity or the ad screen.
        hideBottomUIMenu();
    }

    /**
     * 显示隐私协议
     */
    private void getPrivacy() {
        // A missing key reads as false, so a first run shows the dialog and a returning user skips
        // it.
        if (!sharedPreferences.getBoolean("PRIVACY15", false)) {
            createDialog();
        } else {
            onPrivacyAgreedAndProceed();
        }
    }

    private void onPrivacyAgreedAndProceed() {
        String adUrl="";
        //已同意隐私声明
        MainApplication.onPrivacyAgreed(WelcomeActivity.this);
        try {
            WeexSharePreferenHelper msh = new WeexSharePreferenHelper(WelcomeActivity.this);
            Object adObj = msh.getSharedPreference("szLaunchAdv", "");
            // A null stored value is treated the same as the empty default.
            adUrl = adObj != null ? String.valueOf(adObj) : "";
            // Only values longer than two characters open the ad screen; an empty or two-character
            // value goes straight to proceed. The return keeps proceed from running twice, because
            // onActivityResult calls it when the ad screen closes.
            if (adUrl != null && adUrl.length() > 2) {
                Intent adIntent = new Intent(WelcomeActivity.this, LaunchAdActivity.class);
                startActivityForResult(adIntent,0x2329);
                return;
            }
        } catch (Exception e) {
        }
        // Also reached when reading the value or starting the ad throws, since the catch is empty,
        // so a failure here does not stop startup.
        proceed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x2329 is 9001. Any result code continues, including a cancel, so backing out of the ad
        // still proceeds.
        if(requestCode == 0x2329){
            proceed();
        }
    }

    private void proceed() {
        // Reached only after consent, either directly or after the ad screen returns, so
        // initialization never runs before agreement.
        InitManager.INSTANCE.runInit();

        //隐私相关链接
        MMKVUtil.INSTANCE.setValueOfString("open_source", PrivacyInfo.getOpenSourceUrl());
        // With the open_source write above, these eight writes store each PrivacyInfo link under a
        // fixed MMKV key and overwrite the values on every launch.
        MMKVUtil.INSTANCE.setValueOfString("privacy_simple", PrivacyInfo.getPrivacySimpleUrl());
        MMKVUtil.INSTANCE.setValueOfString("policyUrl", PrivacyInfo.getPolicyUrl());
        MMKVUtil.INSTANCE.setValueOfString("protocolUrl", PrivacyInfo.getProtocolUrl());
        MMKVUtil.INSTANCE.setValueOfString("childUrl", PrivacyInfo.getChildUrl());
        MMKVUtil.INSTANCE.setValueOfString("device_url", PrivacyInfo.getDevicePermissions());
        MMKVUtil.INSTANCE.setValueOfString("information_url", PrivacyInfo.getInformationGathering());
        MMKVUtil.INSTANCE.setValueOfString("third_url", PrivacyInfo.getThirdPart());
        recordAppLaunch();
        // Called last because both of its branches end by finishing this activity.
        jump();
    }

    private void launchCocos() {
        // Finishing means Back from the Cocos screen does not come back to this splash screen.
        startActivity(new Intent(this, CocosTestActivity.class));
        finish();
    }

    private boolean isTabletDevice() {
        // The size bits are an ordered bucket: normal (2) is below LARGE (3) and gets the phone
        // layout, while large (3) or xlarge (4) gets the tablet layout.
        return (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private void createDialog() {
        policyDialog = new AlertDialog.Builder(this, R.style.policy_alert).create();
        int layoutId = isTabletDevice() ? R.layout.layout_dialog_policy_tablet : R.layout.layout_dialog_policy;
        View view = getLayoutInflater().inflate(layoutId, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        TextView tv = (TextView) view.findViewById(R.id.tv_content1);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll);

        // The formatted string must contain each of the three titles wrapped in 《》, because
        // PolicySpan finds its range by searching for that exact text.
        String content1 = getString(R.string.dialog_policy_content2, getString(R.string.xf_app_name));

        // The three spans open PolicyActivity with index 0, 1 and 2; the refusal dialog reuses
        // index 1.
        PolicySpan span1 = new PolicySpan(getString(R.string.privacy_for_user_service)) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(WelcomeActivity.this, PolicyActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        };

        PolicySpan span2 = new PolicySpan(getString(R.string.privacy_for_all)) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(WelcomeActivity.this, PolicyActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        };

        PolicySpan span3 = new PolicySpan(getString(R.string.privacy_for_child_protect)) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(WelcomeActivity.this, PolicyActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
            }
        };

        SpannableString spannableString = new SpannableString(content1);
        // Each getStart or getEnd call searches the text again. If a title is missing, start is
        // -1, which setSpan rejects with an IndexOutOfBoundsException.
        spannableString.setSpan(span1, span1.getStart(spannableString), span1.getEnd(spannableString), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2, span2.getStart(spannableString), span2.getEnd(spannableString), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span3, span3.getStart(spannableString), span3.getEnd(spannableString), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableString);

        // A transparent window background means only the inflated layout is drawn.
        policyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        policyDialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
        // Neither Back nor a tap outside closes the dialog; the user leaves only through its two
        // buttons.
        policyDialog.setCancelable(false);
        policyDialog.setView(view, 0, 0, 0, 0);
        // Navigation starts hidden. The listener applies the full immersive set again each time
        // the system changes visibility, for example when the navigation bar reappears.
        policyDialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        policyDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // API 19 and later get IMMERSIVE_STICKY; older versions fall back to LOW_PROFILE.
                int uiOptions =
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY :
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_LOW_PROFILE;
                policyDialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
        });

        // Example: on a 1920 by 1080 screen, width is (int)(1920*0.66) = 1267 and height is
        // (int)(1080*0.78) = 842.
        int width = (int) (ScreenUtils.getWidth(getApplicationContext()) * 0.66);
        int height = (int) (ScreenUtils.getHeight(getApplicationContext()) * 0.78);
        // The window size is set before show so the first layout already uses it.
        policyDialog.getWindow().getAttributes().height = height;
        policyDialog.getWindow().getAttributes().width = width;
        policyDialog.show();
        // The view's layout params are read only after show(), once the dialog has attached the
        // view.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        // This is the same params object as above, so the height set there also goes through
        // setLayoutParams, which triggers a relayout.
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        layoutParams2.width = width;
        view.setLayoutParams(layoutParams2);
        // The scroll view gets the same width so the text area fills the dialog.
        ViewGroup.LayoutParams layoutParams3 = scrollView.getLayoutParams();
        layoutParams3.width = width;
        scrollView.setLayoutParams(layoutParams3);

        // Cancel does not refuse outright; it opens the refusal dialog, and this dialog stays in
        // place.
        btnCancel.setOnClickListener(v -> {
            Tracker.onClick(v);
            showRefuseDialog();
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            Tracker.onClick(v);
            // apply() writes to disk in the background but updates memory at once, so getPrivacy
            // later in the same process sees the flag.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("PRIVACY15", true);
            editor.apply();
            policyDialog.dismiss();
            // The main flow continues immediately; the work in the thread below does not block it.
            onPrivacyAgreedAndProceed();
            // The blocking identifier lookup and the three-second sleep run off the main thread.
            // Any exception ends the thread early, so if the lookup throws, both recordAppLaunch
            // and the profile report are skipped.
            new Thread(() -> {
                try {
                    //如果是华为
                    if (DeviceIdHelper.isHuawei()) {
                        //如果是华为高版本系统
                        if (DeviceIdHelper.isHuaweiAndAboveAndroid10()) {
                            // Only devices that DeviceIdHelper reports as Huawei on Android 10 or
                            // later query the identifier client; other devices write nothing under
                            // the key.
                            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                            Log.i(TAG, "run: OAID = " + info.getId());
                            MMKVUtil.INSTANCE.setValueOfString(OAID_KEY, info.getId());
                        } else {
                            //低版本系统无法获取，进行置空处理
                            MMKVUtil.INSTANCE.setValueOfString(OAID_KEY, "");
                        }
                    }

                    //更新数据
                    recordAppLaunch();
                    //延迟3秒
                    Thread.sleep(3000);

                    //上报
                    JSONObject properties = new JSONObject();
                    String channel = PublishChannel.getChannel(this);
                    properties.put("user_affiliation", new eeui_2().getVariate("utm_source", channel));
                    Log.i("print#", "上报:" + properties.toString());
                    // Sends user_affiliation, taken from the utm_source variate with the publish
                    // channel as the second argument, through profileSetOnce.
                    AppLog.profileSetOnce(properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
            Log.i("print#", "触发回传");
            // These event and conversion calls run right away on the click and do not wait for the
            // thread.
            ByteDance.INSTANCE.upEvent("agreement");
            ADForStoreManager.Companion.convPush("ACTIVATION");
        });
    }

    private void showRefuseDialog() {
        if (refuseDialog != null && refuseDialog.isShowing()) {
            refuseDialog.dismiss();
        }
        refuseDialog = new AlertDialog.Builder(this, R.style.policy_alert).create();
        int layoutId = isTabletDevice() ? R.layout.layout_dialog_policy_tablet : R.layout.layout_dialog_policy;
        View view = getLayoutInflater().inflate(layoutId, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tv = (TextView) view.findViewById(R.id.tv_content1);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll);

        //标题处理
        tvTitle.setText("科大讯飞个人信息保护政策");
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(Color.parseColor("#3F51B5"));
        tvTitle.setTextSize(20);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD); // 设置加粗字体

        //内容处理
        String content = "请您务必仔细阅读产品相关的《个人信息保护政策》，当您同意上述《个人信息保护政策》后，方可正常使用本产品全部功能。如您拒绝同意我们的《个人信息保护政策》，您仅能使用游客模式，浏览基本信息。";
        SpannableString spannableString = new SpannableString(content);

        // 定义隐私协议的点击事件
        ClickableSpan privacyClickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(WelcomeActivity.this, PolicyActivity.class);
                intent.putExtra("index", 1); // 使用正确的索引来区分查看的政策页面
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 设置不显示下划线
                ds.setColor(Color.parseColor("#3E7BFA"));
            }
        };

        // 计算"个人信息保护政策"在文本中的起始和结束位置
        int privacyStart = content.indexOf("《个人信息保护政策》");
        // indexOf returns only the first of the three occurrences, so only that one becomes
        // clickable. The bracketed title is 10 characters long and starts at index 13 of this
        // text, giving a span of 13 to 23.
        int privacyEnd = privacyStart + "《个人信息保护政策》".length();

        // 应用点击事件到"个人信息保护政策"文本段
        spannableString.setSpan(privacyClickable, privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tv.setVisibility(View.VISIBLE);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        btnCancel.setText("拒绝");

        //确认按钮
        View confirmButton = view.findViewById(R.id.btn_confirm);
        // The view is kept as a plain View because the click listener below needs it either way;
        // only a Button gets the new label.
        if (confirmButton instanceof Button) {
            ((Button) confirmButton).setText("同意个人信息保护政策");
        }

        // Tourist mode starts without saving the flag and without finishing this activity.
        btnCancel.setOnClickListener(v -> {
            Tracker.onClick(v);
            refuseDialog.dismiss();
            startActivity(new Intent(WelcomeActivity.this, TouristActivity.class));
        });

        // Stores the flag, then clicks the policy dialog's confirm button, so the whole accept
        // path (flag, dismiss, proceed, background report, events) runs from a single place.
        confirmButton.setOnClickListener(v -> {
            Tracker.onClick(v);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("PRIVACY15", true);
            editor.apply();
            refuseDialog.dismiss();
            // policyDialog is set here because this dialog is reached only from createDialog's
            // cancel button.
            policyDialog.findViewById(R.id.btn_confirm).performClick();
        });


        Window dialogWindow = refuseDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            // Uses the same 66% by 78% screen ratio as the policy dialog.
            int width = (int) (ScreenUtils.getWidth(getApplicationContext()) * 0.66);
            int height = (int) (ScreenUtils.getHeight(getApplicationContext()) * 0.78);
            dialogWindow.getAttributes().height = height;
            dialogWindow.getAttributes().width = width;
        }
        refuseDialog.setCanceledOnTouchOutside(false);
        refuseDialog.setCancelable(false);
        refuseDialog.setView(view, 0, 0, 0, 0);
        refuseDialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        refuseDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int uiOptions =
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY :
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_LOW_PROFILE;
                refuseDialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
        });

        refuseDialog.show();


        // Recomputes the same size, applies it to policyDialog and shows it again, then sizes this
        // dialog's view and scroll view as in createDialog.
        int width = (int) (ScreenUtils.getWidth(getApplicationContext()) * 0.66);
        int height = (int) (ScreenUtils.getHeight(getApplicationContext()) * 0.78);
        policyDialog.getWindow().getAttributes().height = height;
        policyDialog.getWindow().getAttributes().width = width;
        policyDialog.show();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        layoutParams2.width = width;
        view.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = scrollView.getLayoutParams();
        layoutParams3.width = width;
        scrollView.setLayoutParams(layoutParams3);
    }

    /**
     * A clickable span that finds its own range by searching the text for its title wrapped in 《》,
     * drawn bold, coloured and without underline.
     */
    private abstract static class PolicySpan extends ClickableSpan {
        private final String content;

        public PolicySpan(String text) {
            // Example: the text "AB" becomes "《AB》", which is four characters long.
            this.content = "《" + text + "》";
        }

        public int getStart(SpannableString spanned) {
            // Returns the first occurrence, or -1 when the bracketed title is absent.
            return spanned.toString().indexOf(content);
        }

        public int getEnd(SpannableString spanned) {
            // Example: "《AB》" found at index 10 ends at 14; when it is absent the result is -1 + 4
            // = 3.
            return getStart(spanned) + content.length();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            //移除下划线
            ds.setUnderlineText(false);
            // An ARGB value with full alpha.
            ds.setColor(Color.parseColor("#FFFFBC37"));
            ds.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    private void openNext(String url) {
        // isOpenNext is never reset, so each instance opens the home page at most once.
        if (isOpenNext) {
            //打开多个页面时避免重复打开首页
            return;
        }
        isOpenNext = true;

        String finalMainPage = "pages/index.js";
        Log.d(TAG, "openNext: finalMainPage = "+finalMainPage);

        // The page is built inside the asynchronous callback, and this activity finishes only
        // after openWin has been called.
        eeuiBase.config.getHomeUrl(homePage -> {
            String mFileName = EeuiPathFileUtils.getJsCacheFilePath(WelcomeActivity.this, "assets/eeui/" + finalMainPage);
            mPageBean = new PageBean();
            mPageBean.setUrl("file://assets/eeui/" + finalMainPage);
            // A negative version loads the cached JS file path from EeuiPathFileUtils; otherwise
            // the bundled asset is used, replacing the URL set just above in both cases.
            if (eeuiBase.version < 0) {
                mPageBean.setUrl("file://" + mFileName);
            } else {
                mPageBean.setUrl("file://assets/eeui/" + finalMainPage);
            }
            mPageBean.setHideBottomUIMenu(true);
            mPageBean.setPageName(eeuiBase.config.getHomeParams("pageName", "firstPage"));
            mPageBean.setPageTitle(eeuiBase.config.getHomeParams("pageTitle", ""));
            mPageBean.setPageType(eeuiBase.config.getHomeParams("pageType", "app"));
            // A launcher start uses the configured params unchanged. Any other action adds
            // openType "alink" to the params JSON and to a global variate. If the configured JSON
            // is malformed, the exception is printed and no params are set.
            if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
                mPageBean.setParams(eeuiBase.config.getHomeParams("params", "{}"));
            } else {
                String openType = "alink";
                new eeui_2().setVariate("openType", openType);
                try {
                    JSONObject json = new JSONObject(eeuiBase.config.getHomeParams("params", "{}"));
                    json.put("openType", "alink");
                    mPageBean.setParams(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A missing cache entry parses from "0".
            mPageBean.setCache(eeuiParse.parseLong(eeuiBase.config.getHomeParams("cache", "0")));
            mPageBean.setLoading(false);
            mPageBean.setLoadingBackground(false);
            mPageBean.setSwipeBack(eeuiParse.parseBool(eeuiBase.config.getHomeParams("swipeBack", "true")));
            mPageBean.setSwipeFullBack(eeuiParse.parseBool(eeuiBase.config.getHomeParams("swipeFullBack", "false")));
            mPageBean.setSwipeColorBack(eeuiParse.parseBool(eeuiBase.config.getHomeParams("swipeColorBack", "true")));
            mPageBean.setStatusBarType(eeuiBase.config.getHomeParams("statusBarType", "fullscreen"));
            mPageBean.setStatusBarColor(eeuiBase.config.getHomeParams("statusBarColor", "#3EB4FF"));
            mPageBean.setStatusBarAlpha(eeuiParse.parseInt(eeuiBase.config.getHomeParams("statusBarAlpha", "0")));
            // Set only when configured; otherwise the PageBean keeps its own default.
            String statusBarStyle = eeuiBase.config.getHomeParams("statusBarStyle", null);
            if (statusBarStyle != null) {
                mPageBean.setStatusBarStyle(eeuiParse.parseBool(statusBarStyle));
            }
            mPageBean.setSoftInputMode(eeuiBase.config.getHomeParams("softInputMode", "auto"));
            mPageBean.setBackgroundColor(eeuiBase.config.getHomeParams("backgroundColor", "#ffffff"));
            mPageBean.setFirstPage(true);
            mPageBean.setCloseWhenSkipNextPage(true);
            // The callback gets the page's lifecycle events; jump always passes an empty URL.
            mPageBean.setCallback(new JsCallbackImpl(url));

            eeuiPage.openWin(this, mPageBean);

            Const.IS_APP_ALIVE_AND_WEEX_INIT = true;
            finish();

        });
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android 8.0 throws when a translucent or floating activity requests a fixed orientation,
        // so the request is dropped in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && UiUtils.isTranslucentOrFloating(this)) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    protected void hideBottomUIMenu() {
        // 隐藏虚拟按键，并且全屏
        View decorView = getWindow().getDecorView();
        // With IMMERSIVE_STICKY, a swipe shows the bars only briefly and they hide again without
        // clearing these flags.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void recordAppLaunch() {
        // Example: with a launch time of 1000 ms and a current time of 3500 ms, the duration is
        // 2500 and the payload is {"launchTime":2500}.
        long launchDuration = System.currentTimeMillis() - MainApplication.Companion.getLAUNCH_TIME();
        ByteDance.INSTANCE.upEventWithParams("RD_LAUNCH_TIME", "{\"launchTime\":" + launchDuration + "}");
    }

    /**
     * Page callback that, once the page is created, refreshes app data and can open a follow-up
     * page from the URL it was given.
     */
    static class JsCallbackImpl implements JSCallback {
        private final String pageUrl;

        public JsCallbackImpl(String url) {
            pageUrl = url;
        }

        @Override
        public void invoke(Object data) {

        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            Map<String, Object> _data = eeuiMap.objectToMap(data);
            // Only the "create" status acts; other statuses are ignored.
            if (eeuiParse.parseStr(_data.get("status")).equals("create")) {
                eeuiBase.cloud.appData(false);
                //是否需要打开下一个页面
                if (!"".equals(pageUrl)) {
                    // Looks up the newly created page by name and opens pageUrl as an app page in
                    // that page's context; an unknown name does nothing.
                    PageBean bean = eeuiPage.getPageBean(eeuiParse.parseStr(_data.get("pageName")));
                    if (bean != null) {
                        com.alibaba.fastjson.JSONObject item = new com.alibaba.fastjson.JSONObject();
                        item.put("url", pageUrl);
                        item.put("pageType", "app");
                        new eeui_2().openPage(bean.getContext(), item.toJSONString(), null);
                    }
                }
            }
        }
    }

    /**
     * 跳转
     */
    private void jump() {
        // TextUtils.equals also handles a null app type, which falls through to openNext.
        if (TextUtils.equals(CocoMsgBridge.getAppType(), "kindpy")) {
            launchCocos();
        } else {
            //JS打开页面
            openNext("");
        }
        // Runs after either branch has started; the intent data is null for a plain launcher
        // start, so no ALink activation happens then.
        Uri data = getIntent().getData();
        if (null != data) {
            AppLog.activateALink(data);
        }
    }
}
