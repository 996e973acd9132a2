/*
 * Full-screen page that shows one of three web pages in a WebView, switched by a radio group. The
 * three URLs and the starting tab index arrive as intent extras. loadData stores the URLs in
 * fields and checks the matching tab, then initEvens attaches the listener that reloads the
 * WebView from those fields on later tab changes. System bars are hidden on create and again on
 * every resume.
 */
package com.iflytek.preeducation

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.iflytek.preeducation.databinding.ActivitySdklistBinding

class SDKListActivity : AppCompatActivity() {
    /**
     * Set in onCreate before loadData and initEvens run, because both of them read it.
     */
    lateinit var binding: ActivitySdklistBinding
    val TAG: String = "SDKListActivity"
    private var devicePermissions: String = ""
    private var informationGathering: String = ""
    private var thirdPart: String = ""

    /**
     * Assigned to the binding in initEvens. Only the back image id finishes the activity, and
     * other view ids are ignored.
     */
    inner class ClickListener {
        fun clicked(view: View) {
            when (view.id) {
                R.id.back_image_view -> {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is set, so this stays ahead of the
        // inflate below.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        //全屏幕
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //兼容全面屏
        val windowManagerLayoutParams: WindowManager.LayoutParams = window.attributes
        // From API 28, content may extend into the cutout area on the short edges, while older
        // versions keep the default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            windowManagerLayoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.attributes = windowManagerLayoutParams
        binding = ActivitySdklistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.setAllowFileAccess(false)
        // loadData checks the first tab before initEvens attaches the listener, so the first page
        // is loaded once rather than again by the listener.
        loadData()
        initEvens()
    }

    fun loadData() {
        // An index outside 0..2 leaves no tab checked and loads nothing. Absent string extras
        // become empty strings.
        val index: Int = intent.getIntExtra("index", 0)
        Log.i(TAG, "onCreate: index = $index")
        devicePermissions = intent.getStringExtra("devicePermissions") ?: ""
        informationGathering = intent.getStringExtra("informationGathering") ?: ""
        thirdPart = intent.getStringExtra("thirdPart") ?: ""
        Log.i(TAG, "loadData:devicePermissions = $devicePermissions ")
        Log.i(TAG, "loadData:informationGathering = $informationGathering ")
        Log.i(TAG, "loadData:thirdPart = $thirdPart ")
        when (index) {
            0 -> {
                binding.radioGroup.check(R.id.device_permissions)
                binding.webView.loadUrl(devicePermissions)
            }
            1 -> {
                binding.radioGroup.check(R.id.information_gathering)
                binding.webView.loadUrl(informationGathering)
            }
            2 -> {
                binding.radioGroup.check(R.id.third_part)
                binding.webView.loadUrl(thirdPart)
            }
        }
    }

    fun initEvens() {
        binding.clickListener = ClickListener()
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            run {
                when (checkedId) {
                    R.id.device_permissions -> {
                        binding.webView.loadUrl(devicePermissions)
                    }
                    R.id.information_gathering -> {
                        binding.webView.loadUrl(informationGathering)
                    }
                    R.id.third_part -> {
                        binding.webView.loadUrl(thirdPart)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hidden bars can come back while the activity is away, so the flags are set again on each
        // resume.
        hideBottomUIMenu()
    }

    protected fun hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            val v = this.window.decorView
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            val decorView = window.decorView
            val uiOptions =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            decorView.systemUiVisibility = uiOptions
        }
    }
}
