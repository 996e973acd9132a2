/*
 * Shows one agreement at a time, full screen, in a WebView. The radio group's listener loads the
 * chosen address from PrivacyInfo. onCreate checks the first tab only after that listener is set,
 * so the first page loads through the same path as a tap.
 */
package com.iflytek.preeducation;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.applog.tracker.Tracker;
import com.iflytek.preeducation.databinding.ActivityPolicyBinding;
import com.iflytek.preeducation.net_temp.PrivacyInfo;

/**
 * The agreements in three tabs: the user service agreement (index 0), the privacy policy (1) and
 * the children's privacy policy (2). The "index" extra picks the tab that shows first.
 */
public class PolicyActivity extends AppCompatActivity {

    private ActivityPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is requested before the content is set, together with hiding the action bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The pages are web addresses, so the view gets no file access. With no cache, each tab
        // switch loads its page from the network again.
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The close image only finishes the activity and leaves no state behind.
        binding.imageView.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            Tracker.onCheckedChanged(group, checkedId);
            if (checkedId == R.id.rb_user_policy) {
                Tracker.loadUrl(binding.webView, PrivacyInfo.getProtocolUrl());
            } else if (checkedId == R.id.rb_privacy_policy) {
                Tracker.loadUrl(binding.webView, PrivacyInfo.getPolicyUrl());
            } else if (checkedId == R.id.rb_child_policy) {
                Tracker.loadUrl(binding.webView, PrivacyInfo.getChildUrl());
            }
        });
        // Any value other than 1 or 2 shows the user agreement, whether it is the default 0, 5 or
        // -1.
        int index = getIntent().getIntExtra("index", 0);
        // Checking a tab fires the listener above, and the listener loads the first page, so this
        // line has to stay after it.
        binding.radioGroup.check(index == 2 ? R.id.rb_child_policy
                : index == 1 ? R.id.rb_privacy_policy : R.id.rb_user_policy);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The immersive flags are set again on every resume, not only once in onCreate, so that
        // the bars are hidden once more each time the page comes back to the front.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
