/*
 * Shows one of two privacy lists in a web view under a matching title: personal information
 * collection or third-party sharing. The integer "type" extra picks the list; 1 picks sharing and
 * any other value picks collection. onCreate prepares a full-screen window, then binds views,
 * registers listeners and sets the initial page, in that order. currentType starts from the extra
 * and is updated by the radio group listener, which reloads the web view whenever the user
 * switches tabs. System bars are hidden on load and again on every resume.
 */
package com.iflytek.preeducation;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.applog.tracker.Tracker;
import com.iflytek.preeducation.net_temp.PrivacyInfo;

import java.util.Objects;

public class PrivacyComplianceActivity extends AppCompatActivity {

    private static final String TAG = "PrivacyComplianceActivity";
    private ImageView backImageView;
    private RadioGroup radioGroup;
    private WebView webView;
    private TextView titleTextView;
    
    // 页面类型：0-信息收集，1-第三方共享
    private int currentType = 0;

    @Override


    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why this comes before
        // the layout is set below; requesting them later throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Cutout mode exists only from API 28, so older devices skip it and keep the default
        // cutout behaviour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        getWindow().setAttributes(lp);
        setContentView(R.layout.activity_privacy_compliance);
        
        // 获取传递的参数
        currentType = getIntent().getIntExtra("type", 0);
        
        // 初始化视图
        initViews();
        
        // 初始化事件监听
        initEvents();
        
        // 加载数据
        loadData();
    }
    

    
    private void initViews() {
        backImageView = findViewById(R.id.back_image_view);
        radioGroup = findViewById(R.id.radio_group);
        webView = findViewById(R.id.web_view);
        titleTextView = findViewById(R.id.title_text_view);
        
        // 禁止WebView访问本地文件，且不使用缓存
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }
    
    private void initEvents() {
        // 返回按钮点击事件
        backImageView.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
        
        // RadioGroup选择变化
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            Tracker.onCheckedChanged(group, checkedId);
            // A checked id other than these two buttons leaves the title, the page and currentType
            // unchanged.
            if (checkedId == R.id.rb_personal_info_collection) {
                currentType = 0;
                titleTextView.setText(R.string.personal_info_collection_title);
                // 加载个人信息收集清单URL
                Tracker.loadUrl(webView, PrivacyInfo.getInformationGathering());
            } else if (checkedId == R.id.rb_third_party_sharing) {
                currentType = 1;
                titleTextView.setText(R.string.third_party_sharing_title);
                // 加载第三方SDK共享清单URL
                Tracker.loadUrl(webView, PrivacyInfo.getThirdPart());
            }
        });
    }
    
    private void loadData() {
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException when the theme supplies no action bar, so the activity needs
        // a theme with an action bar to start.
        Objects.requireNonNull(actionBar);
        actionBar.hide();
        hideBottomUIMenu();
        // 根据传递的类型设置初始状态
        if (currentType == 1) {
            // The change listener is already registered, so checking a different button here also
            // runs it.
            radioGroup.check(R.id.rb_third_party_sharing);
            titleTextView.setText(R.string.third_party_sharing_title);
            // 加载第三方SDK共享清单URL
            Tracker.loadUrl(webView, PrivacyInfo.getThirdPart());
        } else {
            radioGroup.check(R.id.rb_personal_info_collection);
            titleTextView.setText(R.string.personal_info_collection_title);
            // 加载个人信息收集清单URL
            Tracker.loadUrl(webView, PrivacyInfo.getInformationGathering());
        }
    }

    /**
     * Between API 11 and 19, exclusive, only the navigation bar is hidden. From API 19 the status
     * bar is hidden too, and the sticky immersive flag lets a swipe show the bars briefly before
     * they hide again.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键（导航栏），并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions =
                    // Hide navigation bar
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            // Hide status bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        hideBottomUIMenu();
    }
}
